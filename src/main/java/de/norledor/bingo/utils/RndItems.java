/*
 * Keeps nine random indices in static fields. setRandoms redraws them together, and one getter per
 * slot reads them. The class has only static members, so the instance Main creates changes
 * nothing.
 */
package de.norledor.bingo.utils;

import java.util.Random;

public class RndItems {

    // Random values in [0, 992), refreshed by setRandoms()
    static int rnd0 = 0;
    static int rnd1 = 0;
    static int rnd2 = 0;
    static int rnd3 = 0;
    static int rnd4 = 0;
    static int rnd5 = 0;
    static int rnd6 = 0;
    static int rnd7 = 0;
    static int rnd8 = 0;

    public static void setRandoms(){
        // Each draw is independent, so two slots can get the same value, and every slot stays 0
        // until the first call.
        Random r = new Random();
        rnd0 = r.nextInt(992);
        rnd1 = r.nextInt(992);
        rnd2 = r.nextInt(992);
        rnd3 = r.nextInt(992);
        rnd4 = r.nextInt(992);
        rnd5 = r.nextInt(992);
        rnd6 = r.nextInt(992);
        rnd7 = r.nextInt(992);
        rnd8 = r.nextInt(992);

    }

    /**
     * Returns a boxed snapshot of the current value, so a later setRandoms call does not alter
     * what a caller already holds.
     */
    public static Integer getRnd0(){
        return rnd0;
    }
    public static Integer getRnd1(){
        return rnd1;
    }
    public static Integer getRnd2(){
        return rnd2;
    }
    public static Integer getRnd3(){
        return rnd3;
    }
    public static Integer getRnd4(){
        return rnd4;
    }
    public static Integer getRnd5(){
        return rnd5;
    }
    public static Integer getRnd6(){
        return rnd6;
    }
    public static Integer getRnd7(){
        return rnd7;
    }
    public static Integer getRnd8(){
        return rnd8;
    }

}
