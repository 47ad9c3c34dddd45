/*
 * Keeps one AnimationHost slot per placeable of a lazy item, in step with the item's placeables
 * and their parent data. applyStatic picks one half of the item's packed value by orientation and
 * hands it to updateSlots. updateSlots records the offsets, resizes the slot array, and creates,
 * updates or releases hosts so that only placeables carrying AnimationSpecs keep one.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ItemSlots {
    /**
     * Indexed like item.placeables after each updateSlots; a null entry means that placeable has
     * no host.
     */
    public AnimationHost[] slots;
    public int count;
    public final LazyItemScope owner;
    public ConstraintsUtils tracker;
    public int firstOffset;
    public int secondOffset;
    public int index;
    public int version;

    public ItemSlots(LazyItemScope owner) {
        this.owner = owner;
        this.slots = SharedDefaults.EMPTY_SLOTS;
        this.version = 1;
    }

    /**
     * minOffset and maxOffset become firstOffset and secondOffset, and the chosen half of
     * packedSize(0) arrives in updateSlots as count.
     */
    public static void applyStatic(ItemSlots itemSlots, LazyItemPlaceable item, TaskScope scope, MeasureContext context, int minOffset, int maxOffset, boolean vertical) {
        itemSlots.owner.getClass();
        long position = item.packedSize(0);
        // The high 32 bits hold the x coordinate, the low 32 bits the y coordinate.
        int crossOffset = (int)(vertical ? position >> 32 : position & 4294967295L);
        itemSlots.updateSlots(item, scope, context, minOffset, maxOffset, crossOffset);
    }

    public final void updateSlots(LazyItemPlaceable item, TaskScope scope, MeasureContext context, int firstOffset, int secondOffset, int count) {
        List placeables = item.placeables;
        AnimationHost[] current = this.slots;
        int length = current.length;
        int i = 0;
        // Offsets are only taken over while no slot is running.
        while (true) {
            if (i >= length) {
                this.firstOffset = firstOffset;
                this.secondOffset = secondOffset;
                break;
            }
            AnimationHost host = current[i];
            if (host != null && host.running) {
                break;
            }
            i++;
        }
        // Hosts past the new placeable count are released before the array shrinks; with 3 slots
        // and 1 placeable, slots 1 and 2 are released and the array is cut to length 1.
        int size = placeables.size();
        int slotCount = this.slots.length;
        AnimationHost[] latest;
        while (true) {
            latest = this.slots;
            if (size >= slotCount) {
                break;
            }
            AnimationHost host = latest[size];
            if (host != null) {
                host.release();
            }
            size++;
        }
        if (latest.length != placeables.size()) {
            // Arrays.copyOf pads with nulls when growing and truncates when shrinking.
            this.slots = Arrays.copyOf(this.slots, placeables.size());
        }
        long constraints = item.constraints;
        this.tracker = new ConstraintsUtils(constraints);
        this.count = count;
        // index and version restart at 0 and 1 on every update.
        index = 0;
        version = 1;
        int placeableCount = placeables.size();
        for (int position = 0; position < placeableCount; position++) {
            Object parentData = ((ItemDescriptor) placeables.get(position)).parentData();
            AnimationSpecs specs;
            if (parentData instanceof AnimationSpecs) {
                specs = (AnimationSpecs) parentData;
            } else {
                specs = null;
            }
            AnimationHost[] hosts = this.slots;
            // A placeable without AnimationSpecs parent data loses any host it had.
            if (specs == null) {
                AnimationHost host = hosts[position];
                if (host != null) {
                    host.release();
                }
                this.slots[position] = null;
            } else {
                // An existing host is reused and only its three specs are replaced, so it is not
                // recreated on each update.
                AnimationHost host = hosts[position];
                if (host == null) {
                    host = new AnimationHost(scope, context, new AnimationCallback(0, owner));
                    this.slots[position] = host;
                }
                host.fadeInSpec = specs.fadeInSpec;
                host.placementSpec = specs.placementSpec;
                host.fadeOutSpec = specs.fadeOutSpec;
            }
        }
    }
}
