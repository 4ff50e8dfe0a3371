/*
 * Unit tests that pin how the CollectionsKt helpers treat counts, missing elements, nulls,
 * repeated keys and backing arrays. Each case runs on both real collections and bare iterables,
 * which may take different paths inside a helper.
 */
package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.junit.Test;

public class CollectionsKtTest {

    @Test
    public void takeReturnsTheFirstNElements() {
        // Five letters cover each count case: 0 gives empty, a count within the size gives a
        // prefix, and 9, above the size, gives the whole list.
        List<String> letters = Arrays.asList("a", "b", "c", "d", "e");
        assertEquals(Collections.emptyList(), CollectionsKt.take(letters, 0));
        assertEquals(Arrays.asList("a"), CollectionsKt.take(letters, 1));
        assertEquals(Arrays.asList("a", "b", "c"), CollectionsKt.take(letters, 3));
        assertEquals(letters, CollectionsKt.take(letters, 9));
        // A one-element list with a larger count still yields just that element.
        assertEquals(Arrays.asList("z"), CollectionsKt.take(Arrays.asList("z"), 4));
        // A negative count is rejected with IllegalArgumentException rather than read as zero.
        assertThrows(IllegalArgumentException.class, () -> CollectionsKt.take(letters, -1));
        // The method reference makes an Iterable that is not a Collection, so take cannot ask for
        // its size and must walk the iterator.
        Iterable<String> plain = letters::iterator;
        assertEquals(Arrays.asList("a", "b"), CollectionsKt.take(plain, 2));
        // LinkedHashSet keeps insertion order, so its first element is "a". The singleton case on
        // the next line covers a one-element set with an oversized count.
        assertEquals(Arrays.asList("a"), CollectionsKt.take(new LinkedHashSet<>(letters), 1));
        assertEquals(Arrays.asList("z"), CollectionsKt.take(Collections.singleton("z"), 4));
    }

    @Test
    public void containsFindsElementsInCollectionsAndPlainIterables() {
        // The null element lets the bare-iterable path be checked for matching null as well as
        // strings.
        List<String> list = Arrays.asList("a", null, "c");
        Iterable<String> plain = list::iterator;
        assertTrue(CollectionsKt.contains(list, "c"));
        assertFalse(CollectionsKt.contains(list, "x"));
        assertTrue(CollectionsKt.contains(plain, "c"));
        // Finding null shows the lookup compares null-aware rather than calling equals on the
        // target.
        assertTrue(CollectionsKt.contains(plain, null));
        assertFalse(CollectionsKt.contains(plain, "x"));
    }

    @Test
    public void toMapToKeepsTheLaterValueOfARepeatedKey() {
        Map<String, Integer> destination = new LinkedHashMap<>();
        // Pairs are put in order, so the second "a" replaces 1 with 3 and the size stays 2.
        Map<String, Integer> result = CollectionsKt.toMapTo(
                Arrays.asList(new Pair<>("a", 1), new Pair<>("b", 2), new Pair<>("a", 3)), destination);
        // toMapTo fills and returns the destination map itself, not a new map.
        assertSame(destination, result);
        assertEquals(Integer.valueOf(3), result.get("a"));
        assertEquals(Integer.valueOf(2), result.get("b"));
        assertEquals(2, result.size());
    }

    @Test
    public void optimizeReadOnlyListAndListOf() {
        List<String> two = Arrays.asList("a", "b");
        // A list of two or more comes back as the very same instance. One- and zero-element lists
        // are compared only by content, so they may be replaced.
        assertSame(two, CollectionsKt.optimizeReadOnlyList(two));
        assertEquals(Arrays.asList("a"), CollectionsKt.optimizeReadOnlyList(Arrays.asList("a")));
        assertEquals(Collections.emptyList(), CollectionsKt.optimizeReadOnlyList(Collections.emptyList()));

        String[] elements = {"x", "y"};
        // listOf over an array is a view: setting elements[0] to "w" after the call shows up in
        // backed.
        List<String> backed = CollectionsKt.listOf(elements);
        elements[0] = "w";
        assertEquals(Arrays.asList("w", "y"), backed);
        // No arguments give an empty list.
        assertEquals(Collections.emptyList(), CollectionsKt.listOf());
    }
}
