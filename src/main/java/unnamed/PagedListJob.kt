/*
 * Moves a paged list by kind. It fetches position 0 or 1, or steps one back or forward only while
 * staying within 0..size-1. Any other kind dispatches a default request.
 */
package unnamed

internal suspend fun pagedListJob(
    kind: Int,
    list: PagedList,
) {
    when (kind) {
        0 -> list.fetch(0)
        1 -> list.fetch(1)
        2 -> {
            if (list.currentPosition() - 1 >= 0) list.fetch(list.currentPosition() - 1)
        }
        3 -> {
            if (list.currentPosition() + 1 < list.size()) list.fetch(list.currentPosition() + 1)
        }
        else -> {
            list.dispatch(
                DispatchMode.Default,
                DispatchRequest(2, null, 4)
            )
        }
    }
}
