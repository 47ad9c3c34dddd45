/*
 * Presents an ItemProviderSource and a SlotTable as a LazyItemProvider. The count and content
 * types come from the provider's content and interval list. Keys come from the slot table's window
 * and fall back to the provider's default key. Each item is drawn through ViewUtils.renderItem
 * inside a restart group. Equality and hashing depend on the item provider alone.
 */
package unnamed;

public final class LazyItemInfo
   implements LazyItemProvider {

   @Override
   public void drawDetectFillEffect(
      int page,
      Object id,
      ComposerContext composer,
      int changed
   ) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startRestartGroup(-462424778);
      // Each argument adds a "changed" bit (4, 32 or 256) or an "unchanged" bit (2, 16 or 128).
      // These are ORed with the caller's flags.
      int flags = (composerImpl.changedInt(page) ? 4 : 2)
               | changed
               | (composerImpl.changedInstance(id) ? 32 : 16)
               | (composerImpl.changed(this) ? 256 : 128);
      // 0x93 keeps bits 0, 1, 4 and 7. When page, id and this are all unchanged and bit 0 is
      // clear, flags equals 146 and the composer may skip.
      if (composerImpl.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
         ViewUtils.renderItem(
            id,
            page,
            this.scope.itemAnimator,
            FileUtils.rememberLayoutMeasure(
               -824725566,
               new IndexLambda(page, 3, this),
               composerImpl
            ),
            composerImpl,
            flags >> 3 & 0xe | 0xc00 | flags << 3 & 0x70
         );
      } else {
         composerImpl.skipToGroupEnd();
      }
      // The restart block reruns this method with the same page, id and changed values when this
      // scope is invalidated.
      RestartScope restartScope = composerImpl.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new RestartLambda(this, page, id, changed, 6);
      }
   }

   @Override
   public Object getContentType(int index) {
      Interval result = this.itemProvider.intervalList.get(index);
      // The index is made relative to its interval before the type lambda is called. For example,
      // index 13 in an interval starting at 10 passes 3.
      return result.source.getType().invoke(index - result.startIndex);
   }

   @Override
   public int getCount() {
      return this.itemProvider.getContent().itemCount;
   }

   @Override
   public Object getKey(int index) {
      SlotTable table = this.slotTable;
      Object[] keys = (Object[]) table.values;
      // Indexes outside the cached window, including those below the offset, produce a null key.
      int localIndex = index - table.offset;
      Object key;
      if (localIndex >= 0 && localIndex < keys.length) {
         key = keys[localIndex];
      } else {
         key = null;
      }
      // fall back to the provider's own key when none is cached
      if (key == null) {
         return this.itemProvider.getDefaultKey(index);
      }
      return key;
   }

   @Override
   public int indexOf(Object id) {
      return this.slotTable.indexOf(id);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof LazyItemInfo)) {
         return false;
      }
      ItemProviderSource otherProvider = ((LazyItemInfo) other).itemProvider;
      // Only the item providers are compared, which matches hashCode using itemProvider alone.
      return Equality.areEqual(this.itemProvider, otherProvider);
   }

   @Override
   public int hashCode() {
      return itemProvider.hashCode();
   }

   public LazyItemInfo(LazyListState scope, ItemProviderSource itemProvider, ScopeOwner scopeOwner, SlotTable slotTable) {
      this.scope = scope;
      this.itemProvider = itemProvider;
      this.scopeOwner = scopeOwner;
      this.slotTable = slotTable;
   }

   public final LazyListState scope;
   public final ItemProviderSource itemProvider;
   public final ScopeOwner scopeOwner;
   public final SlotTable slotTable;
}
