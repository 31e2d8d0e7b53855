/*
 * Holds the ScalarStyle enum, whose five constants the tests index by ordinal.
 */
package app.ui.checkbox;

public class YamlOptions {

    public enum ScalarStyle {
        PLAIN, DOUBLE_QUOTED, SINGLE_QUOTED, FOLDED, LITERAL
    }

}
