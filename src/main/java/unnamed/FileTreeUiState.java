/*
 * Immutable snapshot of a file-tree screen: root nodes, a refreshing flag, an optional selected
 * node, the expanded and loading node sets, and a cache of child nodes. Changes are made by
 * building new instances through copy, whose mask chooses which fields come from the old state.
 * equals and hashCode cover all six fields, so two snapshots with the same content compare equal.
 */
package unnamed;

public final class FileTreeUiState {
   public final NodeList rootNodes;
   public final boolean isRefreshing;
   public final SessionRecord selectedNode;
   public final NodeSet expandedNodes;
   public final NodeSet loadingNodes;
   public final NodeCache childrenNodeCache;

   public FileTreeUiState(NodeList rootNodes, boolean isRefreshing,
      SessionRecord selectedNode, NodeSet expandedNodes, NodeSet loadingNodes,
      NodeCache childrenNodeCache) {
      // Each getClass call is a null check and throws NullPointerException on null. rootNodes,
      // expandedNodes and loadingNodes must be non-null, while selectedNode may be null.
      rootNodes.getClass();
      expandedNodes.getClass();
      loadingNodes.getClass();
      this.rootNodes = rootNodes;
      this.isRefreshing = isRefreshing;
      this.selectedNode = selectedNode;
      this.expandedNodes = expandedNodes;
      this.loadingNodes = loadingNodes;
      this.childrenNodeCache = childrenNodeCache;
   }

   public static FileTreeUiState copy(FileTreeUiState state, NodeList rootNodes, boolean isRefreshing,
      SessionRecord selectedNode, NodeSet expandedNodes, NodeSet loadingNodes,
      NodeCache childrenNodeCache, int mask) {
      // A set bit keeps the field from state and a clear bit takes the argument. For example, mask
      // 5 (1|4) keeps rootNodes and selectedNode and replaces the other four fields.
      NodeList rootNodes1 = (mask & 1) != 0 ? state.rootNodes : rootNodes;
      boolean isRefreshing1 = (mask & 2) != 0 ? state.isRefreshing : isRefreshing;
      SessionRecord selectedNode1 = (mask & 4) != 0 ? state.selectedNode : selectedNode;
      NodeSet expandedNodes1 = (mask & 8) != 0 ? state.expandedNodes : expandedNodes;
      NodeSet loadingNodes1 = (mask & 16) != 0 ? state.loadingNodes : loadingNodes;
      NodeCache childrenNodeCache1 =  (mask & 32) != 0 ? state.childrenNodeCache : childrenNodeCache;
      // The null checks run after the mask is resolved. A null argument is accepted only when its
      // bit selects the old value instead, and childrenNodeCache is checked here as well.
      state.getClass();
      rootNodes1.getClass();
      expandedNodes1.getClass();
      loadingNodes1.getClass();
      childrenNodeCache1.getClass();
      return new FileTreeUiState(rootNodes1, isRefreshing1, selectedNode1,
         expandedNodes1, loadingNodes1, childrenNodeCache1);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         // Fields are compared in declaration order. The flag is compared with ==, and the cache
         // is compared through its own equals.
         return other instanceof FileTreeUiState that
            && ValueUtils.areEqual(rootNodes, that.rootNodes)
            && isRefreshing == that.isRefreshing
            && ValueUtils.areEqual(selectedNode, that.selectedNode)
            && ValueUtils.areEqual(expandedNodes, that.expandedNodes)
            && ValueUtils.areEqual(loadingNodes, that.loadingNodes)
            && childrenNodeCache.equals(that.childrenNodeCache);
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // HashHelper.combineBoolean folds isRefreshing into the root hash times 31. Each remaining
      // field is then added and the running value multiplied by 31, with a null selectedNode
      // counting as 0.
      int result = HashHelper.combineBoolean(rootNodes.hashCode() * 31, 31, isRefreshing);
      result = (result + (selectedNode == null ? 0 : selectedNode.hashCode())) * 31;
      result = (result + expandedNodes.hashCode()) * 31;
      result = (result + loadingNodes.hashCode()) * 31;
      return result + childrenNodeCache.hashCode();
   }

   @Override
   public String toString() {
      return "FileTreeUiState(rootNodes=" + rootNodes + ", isRefreshing=" + isRefreshing
         + ", selectedNode=" + selectedNode + ", expandedNodes=" + expandedNodes
         + ", loadingNodes=" + loadingNodes + ", childrenNodeCache=" + childrenNodeCache + ')';
   }
}
