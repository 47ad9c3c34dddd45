/*
 * Tests an item argument against a tag value and receives targets.
 */
package unnamed;

public interface ItemMatcher {
    boolean matches(Object itemArg, Object tagValue);

    void onItemReady(MatchTarget targetItem);
}
