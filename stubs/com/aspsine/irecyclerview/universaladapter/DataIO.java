// Replacement for the com.aspsine.irecyclerview library (not served by any registry): the list operations of the universal adapters.
package com.aspsine.irecyclerview.universaladapter;

import java.util.List;

/** Changes an adapter's backing list; every change refreshes the list on screen. */
public interface DataIO<T> {

    void add(T elem);

    void addAt(int location, T elem);

    void addAll(List<T> elements);

    void addAllAt(int location, List<T> elements);

    void remove(T elem);

    void removeAll(List<T> elements);

    void removeAt(int index);

    void clear();

    void replace(T oldElem, T newElem);

    void replaceAt(int index, T elem);

    void replaceAll(List<T> elements);

    List<T> getAll();

    T get(int position);

    int getSize();

    boolean contains(T elem);
}
