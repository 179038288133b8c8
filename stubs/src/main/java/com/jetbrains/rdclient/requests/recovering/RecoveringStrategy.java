// Stand-in for the host client framework's interface: how requests recover after the connection comes back.
package com.jetbrains.rdclient.requests.recovering;

public interface RecoveringStrategy {
}
