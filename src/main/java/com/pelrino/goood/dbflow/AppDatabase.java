/*
 * Holds a database name string and a version number of 1.
 */
package com.pelrino.goood.dbflow;

public class AppDatabase {
    public static final String NAME = "AppDatabase";

    public static final int VERSION = 1;
}
