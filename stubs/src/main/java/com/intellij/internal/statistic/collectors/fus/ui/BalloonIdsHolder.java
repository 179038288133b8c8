// Stand-in for the host platform's interface: an extension that lists the balloon ids a plug-in shows.
package com.intellij.internal.statistic.collectors.fus.ui;

import java.util.List;

public interface BalloonIdsHolder {
  List<String> getBalloonIds();
}
