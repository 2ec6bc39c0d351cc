/*
 * Holds nine static, mutable string lists named item0 through item8, shared across the process.
 * Each starts empty when the class loads, and nothing here fills or reads it.
 */
package de.norledor.bingo.utils;

import java.util.ArrayList;

public class ArrayListHandler {
    public static ArrayList<String> item0 = new ArrayList<>();
    public static ArrayList<String> item1 = new ArrayList<>();
    public static ArrayList<String> item2 = new ArrayList<>();
    public static ArrayList<String> item3 = new ArrayList<>();
    public static ArrayList<String> item4 = new ArrayList<>();
    public static ArrayList<String> item5 = new ArrayList<>();
    public static ArrayList<String> item6 = new ArrayList<>();
    public static ArrayList<String> item7 = new ArrayList<>();
    public static ArrayList<String> item8 = new ArrayList<>();
}
