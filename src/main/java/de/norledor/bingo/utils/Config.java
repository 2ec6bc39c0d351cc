package de.norledor.bingo.utils;

/**
 * The plugin's settings. Nothing reads a setting yet, so it holds none; Main makes it on enable.
 */
public class Config {
}
