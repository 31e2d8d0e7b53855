/*
 * Checks that ScalarStyleSwitchMap's array gives each ScalarStyle constant a case number.
 */
package app.ui.checkbox;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import app.ui.checkbox.YamlOptions.ScalarStyle;

class ScalarStyleSwitchMapTest {

    @Test
    void mapsEachStyleToItsCaseNumber() {
        final int[] map = ScalarStyleSwitchMap.$SwitchMap$app$ui$checkbox$YamlOptions$ScalarStyle;
        // The numbers run from 1 to 5 in declaration order, so reordering the enum changes which
        // entry each constant reads.
        assertEquals(1, map[ScalarStyle.PLAIN.ordinal()]);
        assertEquals(2, map[ScalarStyle.DOUBLE_QUOTED.ordinal()]);
        assertEquals(3, map[ScalarStyle.SINGLE_QUOTED.ordinal()]);
        assertEquals(4, map[ScalarStyle.FOLDED.ordinal()]);
        assertEquals(5, map[ScalarStyle.LITERAL.ordinal()]);
    }

}
