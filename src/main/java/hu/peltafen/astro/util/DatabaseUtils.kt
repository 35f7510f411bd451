package hu.peltafen.astro.util

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * Queries a table with named, defaulted arguments: every column, every row and no limit unless given.
 */
fun SQLiteDatabase.query(
    table: String,
    columns: Array<String>? = null,
    selection: String? = null,
    selectionArgs: Array<String>? = null,
    limit: String? = null
): Cursor = query(table, columns, selection, selectionArgs, null, null, null, limit)

/**
 * Maps every row to a list with block, then closes the cursor.
 */
inline fun <T> Cursor.useAsList(block: (Cursor) -> T): List<T> = use {
    val list = ArrayList<T>(count)
    while (moveToNext()) list.add(block(this))
    list
}
