// Stand-in for the host kernel's database: it carries the client's vector clock; db() is the one bound to the thread.
package fleet.kernel

import com.jetbrains.rhizomedb.DbContext

class DB(val clientClock: VectorClock?)

fun db(): DB = DbContext.current()?.impl as? DB ?: throw IllegalStateException("no database bound to this thread")
