/*
 * Static helpers that read one column of a Cursor's current row by name; getColumnIndexOrThrow
 * makes a missing column throw IllegalArgumentException.
 */
package com.example.util;

import android.database.Cursor;

public class ContentUtill {

  public static String getLong(Cursor cursor) {
    final int idColumnIndex =
        cursor.getColumnIndexOrThrow("_id");
    final long value = cursor.getLong(idColumnIndex);
    // Decimal text of the id, e.g. 42 gives "42".
    return "" + value;
  }

  public static String getTime(Cursor cursor, String attr) {
    final int index = cursor.getColumnIndexOrThrow(attr);
    return TimeUtils.toFormattedTime(cursor.getInt(index));
  }

  public static int getInt(Cursor cursor, String attr) {
    final int index = cursor.getColumnIndexOrThrow(attr);
    return cursor.getInt(index);
  }

}
