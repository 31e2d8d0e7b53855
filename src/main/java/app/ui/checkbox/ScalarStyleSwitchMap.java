/*
 * Holds a lookup table from each YamlOptions.ScalarStyle ordinal to a small case number, so a
 * switch over the five listed styles can index by ordinal. The table is filled once in the static
 * initializer, with PLAIN mapped to 1 through LITERAL to 5.
 */
package app.ui.checkbox;

public class ScalarStyleSwitchMap {
    /**
     * Sized to the enum's constant count at class load; any constant not assigned below keeps the
     * default value 0.
     */
    public static final int[] $SwitchMap$app$ui$checkbox$YamlOptions$ScalarStyle = new int[YamlOptions.ScalarStyle.values().length];
    public static int guard;
    static {
         {
            // Each assignment has its own try, so a NoSuchFieldError for one missing constant
            // leaves only that slot at 0 while the others are still filled.
            try {
                ScalarStyleSwitchMap.$SwitchMap$app$ui$checkbox$YamlOptions$ScalarStyle[YamlOptions.ScalarStyle.PLAIN.ordinal()] = 1;
            }
            catch (NoSuchFieldError noSuchFieldError) {}
            try {
                ScalarStyleSwitchMap.$SwitchMap$app$ui$checkbox$YamlOptions$ScalarStyle[YamlOptions.ScalarStyle.DOUBLE_QUOTED.ordinal()] = 2;
            }
            catch (NoSuchFieldError noSuchFieldError) {}
            try {
                ScalarStyleSwitchMap.$SwitchMap$app$ui$checkbox$YamlOptions$ScalarStyle[YamlOptions.ScalarStyle.SINGLE_QUOTED.ordinal()] = 3;
            }
            catch (NoSuchFieldError noSuchFieldError) {}
            try {
                ScalarStyleSwitchMap.$SwitchMap$app$ui$checkbox$YamlOptions$ScalarStyle[YamlOptions.ScalarStyle.FOLDED.ordinal()] = 4;
            }
            catch (NoSuchFieldError noSuchFieldError) {}
            try {
                ScalarStyleSwitchMap.$SwitchMap$app$ui$checkbox$YamlOptions$ScalarStyle[YamlOptions.ScalarStyle.LITERAL.ordinal()] = 5;
            }
            catch (NoSuchFieldError noSuchFieldError) {}
        }
    }
}
