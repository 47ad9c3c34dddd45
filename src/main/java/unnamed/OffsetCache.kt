package unnamed

/**
 * Source is either a TextLayoutSource or a suspend accumulator, depending on the constructor used.
 * Each method casts it to the type it needs, so calling the other method throws
 * ClassCastException.
 */
class OffsetCache private constructor(val source: Any) {
      var cachedValue: Float = 0f
      /**
       * Keys are never negative for a non-negative index, so -1 makes the first lookup miss.
       */
      var cachedKey: Int = -1

      constructor(source: TextLayoutSource) : this(source as Any)

      /**
       * The given key is kept as is, because accumulate never changes cachedKey.
       */
      constructor(cachedKey:Int, source: suspend (Float) -> Float) : this(source) {
            this.cachedKey = cachedKey
      }


      fun measureOffset(
            index: Int,
            atBoundary: Boolean,
            store: Boolean,
            useStart: Boolean
      ): Float {
            val layoutSource = source as TextLayoutSource
            var isEdge = true

            // Logic to check if index is at the edge (start or end of a line).
            // Only performed if 'atBoundary' is true.
            if (atBoundary) {
                  // Find the line index for a given character offset.
                  val lineIdx = layoutSource.layout.findIndex(index, true)

                  // Get the index of the very first character of this line.
                  val lineStart = layoutSource.layout.getLineStart(lineIdx)

                  // Get the index of the last character of this line.
                  val lineEnd = layoutSource.lineEnd(lineIdx)

                  // Check if the current 'index' is at the very beginning or very end of the line.
                  isEdge = (index == lineStart || index == lineEnd)
            } else {
                  // If we are not at a boundary, we don't care about edges.
                  isEdge = false
            }

            // Calculate a unique key for this specific request.
            // We combine the original index (multiplied by 4) with specific bit flags
            // to create a unique ID for this query in the cache.
            val key = when {
                  // Case: Start offset and Edge
                  useStart && isEdge -> index * 4 + 0

                  // Case: Start offset and Not an Edge
                  useStart && !isEdge -> index * 4 + 1

                  // Case: End offset and Edge
                  !useStart && isEdge -> index * 4 + 2

                  // Case: End offset and Not an Edge
                  else -> index * 4 + 3
            }

            // Check if the result for this specific 'key' is already in the cache.
            if (cachedKey == key) {
                  // Only the last stored entry is remembered, so a hit needs the same index and
                  // flags.
                  return cachedValue
            }

            // If not in cache, calculate the value immediately.
            val value = if (useStart) {
                  layoutSource.start(index, atBoundary)
            } else {
                  layoutSource.end(index, atBoundary)
            }

            // If 'store' is true, save the result and the key to the instance variables.
            if (store) {
                  cachedKey = key
                  cachedValue = value
            }

            return value
      }

      suspend fun accumulate(delta: Float) {
            val accumulator = source as suspend (Float) -> Float
            val result = accumulator(delta)
            // Results add onto the cached value, so it holds the running sum of every call.
            cachedValue += result
      }



}
