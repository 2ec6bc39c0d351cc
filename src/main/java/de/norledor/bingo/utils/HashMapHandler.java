/*
 * Holds one static, mutable String-to-Integer map, empty at class load.
 */
package de.norledor.bingo.utils;

import java.util.HashMap;

public class HashMapHandler {
    public static HashMap<String, Integer> items = new HashMap<>();
}
