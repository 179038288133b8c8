// Stand-in for the host kernel's accessor of the client's clock in a database.
package fleet.kernel.rebase

import fleet.kernel.DB
import fleet.kernel.VectorClock

fun DB.getClientClock(): VectorClock? = clientClock
