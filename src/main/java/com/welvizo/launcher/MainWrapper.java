/*
 * Forwards launch to app.Main's entry point, passing the command-line arguments through unchanged.
 */
package com.welvizo.launcher;

import app.Main;

public final class MainWrapper {

    public static void main(String[] args) {
        Main.main(args);
    }

}
