/*
 * A button model that always reports no rollover, so buttons using it get no rollover highlight.
 */
package com.intellij.ide.auth;

import javax.swing.DefaultButtonModel;

class NonRolloverButtonModel extends DefaultButtonModel
{
final BorderPanel borderPanel;


 NonRolloverButtonModel (BorderPanel borderPanel) {
    this.borderPanel = borderPanel;
  }


  @Override
  public boolean isRollover()
  {
    return false;
  }
}
