/*
 * Stateless value type: every instance equals every other instance, and all of them hash to 1.
 */
package unnamed;

public final class SingletonValue {
  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SingletonValue)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return 1;
  }
}
