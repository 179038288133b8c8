/*
 * Answers a resolve call by reading one RemoteHandle field of this object through
 * CodeWithMeReflection, using the caller's key for that lookup, and returns it as the Response.
 */
package com.jetbrains.thinclient.guest;

import com.jetbrains.bootstrap.core.protocol.wire.frame.RemoteBase;
import com.jetbrains.bootstrap.core.protocol.wire.frame.RemoteHandle;
import com.jetbrains.bootstrap.core.protocol.wire.frame.Response;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

public class RemoteEntityProxy extends RemoteBase {

    private RemoteHandle handle;

    public RemoteEntityProxy() {
        super();
    }

    @Override
    public Response resolve(long key) {
        try {
            return (RemoteHandle) CodeWithMeReflection.field(6354155561206416200L, key).get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows the throwable unchanged; the unchecked generic cast lets checked exceptions leave
     * resolve without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
