package app.collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public class CollectionsKt {

  /**
   * Returns the first n elements; a negative n throws IllegalArgumentException.
   */
  public static final <T> List<T> take(Iterable<? extends T> receiver, int n) {
    g.i.b.e_2.e(receiver, "$this$take");
    if ((n >= 0) == false ) {
      String message = "Requested element count " + n + " is less than zero.";
      throw new IllegalArgumentException(message.toString());
    }
    if (n == 0) {
      return g.g.c_2.c;
    }
    // The receiver must be a Collection, or this throws ClassCastException. When n reaches the
    // size, all elements are returned.
    Collection collection = (Collection) receiver;
    if (n >= collection.size()) {
      g.i.b.e_2.e(receiver, "$this$toList");
      int size = collection.size();
      List result;
      if (size == 0) {
        result = g.g.c_2.c;
      } else if (size == 1) {
        // Here the receiver must also be a List.
        result = e.d.b.b.a.F(((List) receiver).get(0));
      } else {
        g.i.b.e_2.e(collection, "$this$toMutableList");
        result = new ArrayList<>(collection);
      }
      return result;
    }
    if (n == 1) {
      g.i.b.e_2.e(receiver, "$this$first");
      List list = (List) receiver;
      g.i.b.e_2.e(list, "$this$first");
      if (list.isEmpty()) {
        throw new NoSuchElementException("List is empty.");
      }
      return e.d.b.b.a.F(list.get(0));
    }
    // For example, n=3 over [a,b,c,d,e] gives [a,b,c]; the loop stops the iterator as soon as
    // count reaches n.
    int count = 0;
    ArrayList list;
    list = new ArrayList(n);
    Iterator iterator = receiver.iterator();

    while(iterator.hasNext()) {
      Object item = iterator.next();
      list.add(item);
      ++count;
      if (count == n) {
        break;
      }
    }

    // n is at least 2 here, so the list comes back as is.
    return optimizeReadOnlyList((List)list);
  }

  public static final <T> boolean contains2(Iterable<? extends T> $this$contains, T element) {
    g.i.b.e_2.e($this$contains, "$this$contains");
    // Collections use their own contains; other iterables are scanned linearly.
    if ($this$contains instanceof Collection) {
      return ((Collection<? extends T>) $this$contains).contains(element);
    }
    g.i.b.e_2.e($this$contains, "$this$indexOf");
    int index;
    if ($this$contains instanceof List) {
      index = ((List<? extends T>) $this$contains).indexOf(element);
    } else {
      Iterator<? extends T> iterator = $this$contains.iterator();
      index = 0;
      while (true) {
        if (!iterator.hasNext()) {
          index = -1;
          break;
        }
        T item = iterator.next();
        // A negative index means the int counter overflowed past Integer.MAX_VALUE elements.
        if (index < 0) {
          throw new ArithmeticException("Index overflow has happened.");
        }
        if (g.i.b.e_2.a(element, item)) {
          break;
        }
        index++;
      }
    }
    return index >= 0;
  }

  /**
   * destination is filled in place and returned; a later pair with a repeated key overwrites the
   * earlier value.
   */
  public static final <K, V, M extends Map<? super K, ? super V>> M toMapTo(Iterable<? extends g.c_2<? extends K, ? extends V>> $this$toMapTo, final M destination) {
    g.i.b.e_2.e($this$toMapTo, "$this$toMap");
    g.i.b.e_2.e(destination, "destination");
    g.i.b.e_2.e(destination, "$this$putAll");
    g.i.b.e_2.e($this$toMapTo, "pairs");

    for(final g.c_2<? extends K, ? extends V> pair : $this$toMapTo) {
      final K key = pair.c;
      final V value = pair.d;
      destination.put(key, value);
    }

    return destination;
  }

  /**
   * Sizes 0 and 1 map to dedicated values; larger lists are returned uncopied.
   */
  public static final <T> List<T> optimizeReadOnlyList(final List<? extends T> $this$optimizeReadOnlyList) {
    g.i.b.e_2.e($this$optimizeReadOnlyList, "$this$optimizeReadOnlyList");
    final int size = $this$optimizeReadOnlyList.size();
    switch(size) {
      case 1:
        return e.d.b.b.a.F($this$optimizeReadOnlyList.get(0));
      default:
        return (List<T>) $this$optimizeReadOnlyList;
      case 0:
        return g.g.c_2.c;
    }
  }

  public static final <T> List<T> listOf(T... elements) {
    g.i.b.e_2.e(elements, "elements");
    final List list;
    if (elements.length > 0) {
      g.i.b.e_2.e(elements, "$this$asList");
      // Arrays.asList is fixed-size and backed by the array, so writes to either side show in the
      // other.
      final List asList = Arrays.asList(elements);
      g.i.b.e_2.d(asList, "ArraysUtilJVM.asList(this)");
      list = asList;
    } else {
      list = g.g.c_2.c;
    }

    return list;
  }
}
