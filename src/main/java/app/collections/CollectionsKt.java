/*
 * Java versions of Kotlin-style collection helpers: take a leading slice, test membership, copy
 * pairs into a map, shrink a read-only list, and build a list from varargs. take hands the list it
 * collects by iteration to optimizeReadOnlyList, so empty and one-element results come back as the
 * shared EmptyList or a singleton list. The Intrinsics checks throw before any work when a
 * required argument is null. The class holds no state, so the methods can be called in any order.
 */
package app.collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public class CollectionsKt {

  /**
   * Returns at most the first n elements in iteration order, choosing the cheapest path by whether
   * the receiver is a Collection and how n compares with its size.
   */
  public static final <T> List<T> take(Iterable<? extends T> receiver, int n) {
    Intrinsics.checkNotNullParameter(receiver, "$this$take");
    if (n < 0) {
      String message = "Requested element count " + n + " is less than zero.";
      throw new IllegalArgumentException(message);
    }
    // Returns at once for zero, so the receiver's iterator is never created.
    if (n == 0) {
      return (List) EmptyList.INSTANCE;
    }
    // A Collection gives its size: when n reaches it, all elements are returned. Any other
    // Iterable goes to the loop below.
    Collection collection = receiver instanceof Collection ? (Collection) receiver : null;
    if (collection != null && n >= collection.size()) {
      Intrinsics.checkNotNullParameter(receiver, "$this$toList");
      int size = collection.size();
      List result;
      // The result's type depends on the size: 0 gives EmptyList, 1 gives a singleton, and 3
      // elements with n = 5 give an ArrayList copy of all 3.
      if (size == 0) {
        result = (List) EmptyList.INSTANCE;
      } else if (size == 1) {
        result = kotlin.collections.CollectionsKt.listOf(collection.iterator().next());
      } else {
        Intrinsics.checkNotNullParameter(collection, "$this$toMutableList");
        result = new ArrayList<>(collection);
      }
      return result;
    }
    // This branch runs only when n is smaller than the size, so the collection here holds at least
    // two elements and the result is its first one.
    if (collection != null && n == 1) {
      Intrinsics.checkNotNullParameter(receiver, "$this$first");
      Intrinsics.checkNotNullParameter(collection, "$this$first");
      if (collection.isEmpty()) {
        throw new NoSuchElementException("List is empty.");
      }
      return kotlin.collections.CollectionsKt.listOf((T) collection.iterator().next());
    }
    int count = 0;
    // Sized to n, which is the most elements this loop can add.
    ArrayList list = new ArrayList(n);
    Iterator iterator = receiver.iterator();

    while(iterator.hasNext()) {
      Object item = iterator.next();
      list.add(item);
      ++count;
      // Stopping at count == n means the iterator is advanced only n times, so for n = 3 over five
      // elements, the fourth and fifth are never read.
      if (count == n) {
        break;
      }
    }

    // A plain Iterable shorter than n yields fewer elements, which may be zero or one and is then
    // turned into a compact list.
    return optimizeReadOnlyList((List)list);
  }

  /**
   * Collections answer through their own contains; other Iterables are scanned element by element
   * with a running index.
   */
  public static final <T> boolean contains(Iterable<? extends T> receiver, T element) {
    Intrinsics.checkNotNullParameter(receiver, "$this$contains");
    if (receiver instanceof Collection) {
      return ((Collection<? extends T>) receiver).contains(element);
    }
    Intrinsics.checkNotNullParameter(receiver, "$this$indexOf");
    int index;
    if (receiver instanceof List) {
      index = ((List<? extends T>) receiver).indexOf(element);
    } else {
      Iterator<? extends T> iterator = receiver.iterator();
      index = 0;
      while (true) {
        if (!iterator.hasNext()) {
          index = -1;
          break;
        }
        T item = iterator.next();
        // The index goes negative only after it wraps past Integer.MAX_VALUE, so the scan stops
        // rather than report a wrong position.
        if (index < 0) {
          throw new ArithmeticException("Index overflow has happened.");
        }
        if (Intrinsics.areEqual(element, item)) {
          break;
        }
        index++;
      }
    }
    return index >= 0;
  }

  /**
   * Puts each pair into destination in iteration order, so with duplicate keys the later pair's
   * value replaces the earlier one. The same map is returned.
   */
  public static final <K, V, M extends Map<? super K, ? super V>> M toMapTo(Iterable<? extends Pair<? extends K, ? extends V>> receiver, final M destination) {
    Intrinsics.checkNotNullParameter(receiver, "$this$toMap");
    Intrinsics.checkNotNullParameter(destination, "destination");
    Intrinsics.checkNotNullParameter(destination, "$this$putAll");
    Intrinsics.checkNotNullParameter(receiver, "pairs");

    for(final Pair<? extends K, ? extends V> pair : receiver) {
      final K key = pair.getFirst();
      final V value = pair.getSecond();
      destination.put(key, value);
    }

    return destination;
  }

  /**
   * Size 0 gives EmptyList and size 1 gives a new singleton; any larger list is returned as the
   * same instance.
   */
  public static final <T> List<T> optimizeReadOnlyList(final List<? extends T> receiver) {
    Intrinsics.checkNotNullParameter(receiver, "$this$optimizeReadOnlyList");
    final int size = receiver.size();
    switch(size) {
      case 1:
        return kotlin.collections.CollectionsKt.listOf(receiver.get(0));
      default:
        return (List<T>) receiver;
      case 0:
        return (List) EmptyList.INSTANCE;
    }
  }

  public static final <T> List<T> listOf(T... elements) {
    Intrinsics.checkNotNullParameter(elements, "elements");
    final List list;
    if (elements.length > 0) {
      Intrinsics.checkNotNullParameter(elements, "$this$asList");
      // Arrays.asList gives a fixed-size list backed by the varargs array, so changes to that
      // array show through the list.
      final List asList = Arrays.asList(elements);
      Intrinsics.checkNotNullExpressionValue(asList, "ArraysUtilJVM.asList(this)");
      list = asList;
    } else {
      list = (List) EmptyList.INSTANCE;
    }

    return list;
  }
}
