package hu.peltafen.astro

import hu.peltafen.astro.data.database.DAO
import hu.peltafen.astro.data.database.Database

/**
 * DAO keeps the first Database it reads for the life of the process. Robolectric starts each test with a new
 * application, and so a new Database, in the same process: this points DAO at the current one.
 */
fun resetDao() {
    val db = DAO::class.java.getDeclaredField("db\$delegate").apply { isAccessible = true }.get(null)
    db.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(db, Database.instance)
}
