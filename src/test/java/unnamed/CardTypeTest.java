package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Collections;

public class CardTypeTest {

    @Test
    public void lookupsAgreeOnEveryId() {
        for (CardType type : CardType.values()) {
            assertEquals(type, CardType.fromId(type.id));
            assertEquals(type, CardType.fromAppWidgetType(type.id));
            assertEquals(type, CardType.forType(type.id));
            assertEquals(Collections.singletonList(type), CardType.fromValue(type.id));
        }
        assertEquals(CardType.NULL, CardType.values()[0]);
        assertEquals(CardType.END, CardType.values()[CardType.values().length - 1]);
    }

    @Test
    public void unknownIdIsNoKind() {
        assertEquals(CardType.NULL, CardType.fromId(99));
        assertTrue(CardType.fromValue(99).isEmpty());
    }
}
