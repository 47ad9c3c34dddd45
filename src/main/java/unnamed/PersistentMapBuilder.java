/*
 * Builds a persistent map that keeps insertion order by storing each value in a LinkedValue
 * holding the previous and next keys. EndMarker.INSTANCE marks the ends of that chain, and
 * firstKey and lastKey point at its two ends. Every mutation nulls source, the cached immutable
 * result, so build only creates a new ImmutableMapImpl after a change and otherwise returns the
 * cached one. put appends at the tail, and remove relinks the neighbours of the removed key.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class PersistentMapBuilder extends MutableMapBase implements MapBuilder {
   /**
    * Cache of the last built map, starting as the map this builder came from; null means a change
    * has happened since the last build.
    */
   public ImmutableMapImpl source;
   public Object firstKey;
   public Object lastKey;
   public final HashMapBuilder mutableMap;

   public PersistentMapBuilder(ImmutableMapImpl map) {
      this.source = map;
      this.firstKey = map.firstKey;
      this.lastKey = map.lastKey;
      HashMapImpl entries = map.entries;
      entries.getClass();
      this.mutableMap = new HashMapBuilder(entries);
   }

   @Override
   public final Set getEntries() {
      return new EntriesView(this, 1);
   }

   @Override
   public final Set getKeys() {
      return new KeysView(this, 1);
   }

   @Override
   public final PersistentMapView build() {
      ImmutableMapImpl current = this.source;
      HashMapBuilder builder = this.mutableMap;
      // Without any change since the last build, the same immutable instance is returned rather
      // than copied.
      if (current != null) {
         HashMapImpl built = builder.built;
         return current;
      }
      HashMapImpl built = builder.built;
      HashMapImpl entries = builder.build();
      return this.source = new ImmutableMapImpl(this.firstKey, this.lastKey, entries);
   }

   @Override
   public final int count() {
      return this.mutableMap.size();
   }

   @Override
   public final void clear() {
      HashMapBuilder map = this.mutableMap;
      // Clearing an empty map keeps the cached result, because the contents are unchanged.
      if (!map.isEmpty()) {
         this.source = null;
      }
      map.clear();
      this.lastKey = this.firstKey = EndMarker.INSTANCE;
   }

   @Override
   public final boolean containsKey(Object key) {
      return this.mutableMap.containsKey(key);
   }

   @Override
   public final Collection getValues() {
      return new ValuesView(4, this);
   }

   @Override
   public final boolean equals(Object other) {
      if (other != this) {
         if (other instanceof Map) {
            HashMapBuilder map = this.mutableMap;
            int size = map.size();
            Map otherMap = (Map) other;
            if (size == otherMap.size()) {
               if (otherMap instanceof ImmutableMapImpl) {
                  // For a hash-based map of equal size the trie nodes are compared directly, with
                  // the value equality rule chosen by the other map's type.
                  return map.node.sameAs(((ImmutableMapImpl) other).entries.node, ValueEquality.IMMUTABLE_MAP);
               }
               if (otherMap instanceof PersistentMapBuilder) {
                  return map.node.sameAs(((PersistentMapBuilder) other).mutableMap.node, ValueEquality.MAP_BUILDER);
               }
               if (otherMap instanceof HashMapImpl) {
                  return map.node.sameAs(((HashMapImpl) other).node, ValueEquality.HASH_MAP);
               }
               if (otherMap instanceof HashMapBuilder) {
                  return map.node.sameAs(((HashMapBuilder) other).node, ValueEquality.HASH_MAP_BUILDER);
               }
               if (count() == otherMap.size()) {
                  if (otherMap.isEmpty()) {
                     return true;
                  }
                  // Any other Map of the same size is equal when each of its entries is found in
                  // this map.
                  Iterator iterator = otherMap.entrySet().iterator();
                  do {
                     if (!iterator.hasNext()) {
                        return true;
                     }
                  } while (CommonUtils.containsEntry(this, (Map.Entry) iterator.next()));
                  return false;
               }
               ComposeDebug.fail("Failed requirement.");
               return false;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final Object get(Object key) {
      LinkedValue links = (LinkedValue) this.mutableMap.get(key);
      if (links != null) {
         return links.value;
      }
      return null;
   }

   @Override
   public final int hashCode() {
      return this.entrySet().hashCode();
   }

   @Override
   public final Object put(Object key, Object value) {
      EndMarker end = EndMarker.INSTANCE;
      HashMapBuilder map = this.mutableMap;
      LinkedValue links = (LinkedValue) map.get(key);
      if (links != null) {
         Object previousValue = links.value;
         // Storing the identical value object keeps the cache and the links untouched.
         if (previousValue == value) {
            return value;
         }
         this.source = null;
         // Replacing a value keeps its previous and next links, so the key keeps its position in
         // the order.
         map.put(key, new LinkedValue(value, links.previous, links.next));
         return previousValue;
      }
      this.source = null;
      if (this.isEmpty()) {
         this.firstKey = key;
         this.lastKey = key;
         map.put(key, new LinkedValue(value, end, end));
         return null;
      }
      Object last = this.lastKey;
      Object lastEntry = map.get(last);
      lastEntry.getClass();
      LinkedValue lastLinks = (LinkedValue) lastEntry;
      // Appending rewrites the old tail's next link first; for A then B, putting C sets B's next
      // to C and C's previous to B.
      map.put(last, new LinkedValue(lastLinks.value, lastLinks.previous, key));
      map.put(key, new LinkedValue(value, last, end));
      this.lastKey = key;
      return null;
   }

   @Override
   public final Object remove(Object key) {
      HashMapBuilder map = this.mutableMap;
      LinkedValue links = (LinkedValue) map.remove(key);
      if (links == null) {
         return null;
      }
      Object next = links.next;
      Object previous = links.previous;
      this.source = null;
      EndMarker end = EndMarker.INSTANCE;
      // Unlinking joins the neighbours; removing B from A, B, C gives A.next = C and C.previous =
      // A, and removing the first or last key moves firstKey or lastKey instead.
      if (previous != end) {
         Object previousEntry = map.get(previous);
         previousEntry.getClass();
         LinkedValue previousLinks = (LinkedValue) previousEntry;
         map.put(previous, new LinkedValue(previousLinks.value, previousLinks.previous, next));
      } else {
         this.firstKey = next;
      }
      if (next != end) {
         Object nextEntry = map.get(next);
         nextEntry.getClass();
         LinkedValue nextLinks = (LinkedValue) nextEntry;
         map.put(next, new LinkedValue(nextLinks.value, previous, nextLinks.next));
      } else {
         this.lastKey = previous;
      }
      return links.value;
   }

   @Override
   public final boolean remove(Object key, Object value) {
      LinkedValue links = (LinkedValue) this.mutableMap.get(key);
      if (links == null) {
         return false;
      }
      // Removes only when the stored value equals the given one, so a stale value leaves the entry
      // in place.
      if (!DisplayMetricsRegistry.areEqual(links.value, value)) {
         return false;
      }
      this.remove(key);
      return true;
   }
}
