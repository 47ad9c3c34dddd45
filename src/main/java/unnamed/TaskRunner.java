/*
 * Dispatches on kind to one of many unrelated actions, each casting first and second to the types
 * its branch expects, so a mismatched kind and value pair fails with ClassCastException. Most
 * branches perform a side effect and return the shared unit value. Others return a computed result
 * such as a name map, a descriptor, a path or a composition snapshot. The fields are final, so an
 * instance always runs the same branch.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import io.github.treesitter.ktreesitter.Language;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of several small actions, chosen by kind, on two captured values.
 */
public final class TaskRunner implements ActionCallback {

  /**
   * Selects the branch in run: 0 through 28 have their own cases, and any other value builds a
   * RouteMatch.
   */
  public final int kind;
  public final Object first;
  public final Object second;

  public TaskRunner(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
    public final Object run() {
        Map emptyMap = EmptyMapHolder.INSTANCE;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        // Counter shared by the loops of cases 7 and 27, each of which starts it from zero.
        int i = 0;
        switch (this.kind) {
            // Runs the second callback and stores its result in the first reference holder.
            case 0:
                ((ValueRef) first).element = ((ActionCallback) second).run();
                return unitValue;
            // Cases 1 to 3 all offer second to the channel and differ only in the cast applied to
            // it.
            case 1:
                ((EventChannel) first).offer(second);
                return unitValue;
            case 2:
                ((EventChannel) first).offer((ResultEvent) second);
                return unitValue;
            case 3:
                ((EventChannel) first).offer((StateEvent) second);
                return unitValue;
            // Calls request(9) on the requester first, then runs the callback.
            case 4: {
                Requester requester = (Requester) first;
                ActionCallback callback = (ActionCallback) second;
                ((RequesterImpl) requester).request(9);
                callback.run();
                return unitValue;
            }
            case 5: {
                ShapeNode shapeNode = (ShapeNode) first;
                DrawScopeDelegate drawScopeDelegate = (DrawScopeDelegate) second;
                // Rebuilds the node's outline from the draw scope's current size and layout
                // direction, passing the delegate itself as the third argument.
                shapeNode.outline = shapeNode.shape.createOutline(drawScopeDelegate.scope.getSize(), drawScopeDelegate.getLayoutDirection(), drawScopeDelegate);
                return unitValue;
            }
            case 6: {
                EditorValue newValue = (EditorValue) first;
                MutableStateHolder mutableStateHolder = (MutableStateHolder) second;
                // Writes the new value only when its selection or its composition differs from the
                // stored one; a value matching on both is not written.
                if (!RangeUtils.rangesEqual(newValue.selection, ((EditorValue) mutableStateHolder.getValue()).selection) || !DisplayMetricsRegistry.areEqual(newValue.composition, ((EditorValue) mutableStateHolder.getValue()).composition)) {
                    mutableStateHolder.setValue(newValue);
                }
                return unitValue;
            }
            case 7: {
                // Runs every transform of the chain on its current content through one scope and
                // stores the result back. It returns that result, or the fallback when the chain
                // is null or the result is null.
                TransformChain chain = (TransformChain) first;
                TextContent fallback = (TextContent) second;
                if (chain != null) {
                    ObjectList transforms = chain.transforms;
                    boolean empty = transforms.isEmpty();
                    TextContent current = chain.current;
                    if (!empty) {
                        // apply each transform to the current value in order
                        TransformScope scope = new TransformScope(current);
                        int size = transforms.size();
                        for (; i < size; i++) {
                            ((Function1) transforms.get(i)).invoke(scope);
                        }
                        // The value left in the scope after the last transform becomes the chain's
                        // new current content.
                        current = scope.value;
                    }
                    chain.current = current;
                    if (current != null) {
                        fallback = current;
                    }
                }
                return fallback;
            }
            case 8: {
                TaskScope taskScope = (TaskScope) first;
                AnimationTarget target = (AnimationTarget) second;
                // Launches a LaunchedTask for the target in the given scope and then returns true.
                ContextSwitcher.launch(taskScope, null, null, new LaunchedTask(target, null, 0), 3);
                return Boolean.TRUE;
            }
            case 9: {
                SheetState sheetState = (SheetState) first;
                TaskScope taskScope2 = (TaskScope) second;
                // Asks confirmValueChange whether moving to PartiallyExpanded is allowed and
                // launches the sheet task only then; true is returned in either case.
                if ((Boolean) sheetState.confirmValueChange.invoke(SheetValue.PartiallyExpanded)) {
                    ContextSwitcher.launch(taskScope2, null, null, new SheetStateTask(sheetState, null, 5), 3);
                }
                return Boolean.TRUE;
            }
            case 10: {
                CacheRegistry registry = (CacheRegistry) first;
                String key = (String) second;
                // Drops the cache entry stored under the key.
                registry.entries.remove(key);
                return unitValue;
            }
            case 11: {
                Row row = (Row) first;
                KClassRef kClassRef = (KClassRef) second;
                return MapBuilders.of(new Pair<>(row, kClassRef));
            }
            case 12:
                ((DensityHolder) first).setDensity((Density) second);
                return unitValue;
            case 13: {
                // Scans the slot table for the second value. If found, it builds a snapshot of the
                // path to that value plus the composer's observers; otherwise the snapshot gets an
                // empty list.
                ComposerImpl composer = ((CompositionHandle) first).composer;
                SlotTable slotTable = composer.slotTable;
                SlotReader reader = slotTable.openReader();
                GroupSlot position = null;
                // find the first group whose node or one of whose slots holds the target
                try {
                    search:
                    for (int group = 0; group < slotTable.groupsSize; group++) {
                        if (reader.isNode(group)) {
                            Object node = reader.node(group);
                            Object wrapped = node instanceof ValueWrapper ? ((ValueWrapper) node).value : null;
                            // Matches when the value is the target itself or a ValueWrapper
                            // holding the target, both compared by reference.
                            if (node == second || wrapped == second) {
                                // A node match records no slot index.
                                position = new GroupSlot(group, null);
                                break;
                            }
                        }
                        int[] groups = reader.groups;
                        int anchor = GroupMath.dataAnchor(groups, group);
                        int next = group + 1;
                        // A group's slots run from its data anchor up to the value at index next *
                        // 5 + 4 of the next group's record, or up to slotsSize for the last group;
                        // if that entry is 14 and this anchor is 10, the group has 4 slots.
                        int slotCount = (next < reader.groupCount ? groups[next * 5 + 4] : reader.slotsSize) - anchor;
                        for (int slot = 0; slot < slotCount; slot++) {
                            Object value = reader.slot(group, slot);
                            Object wrapped = value instanceof ValueWrapper ? ((ValueWrapper) value).value : null;
                            if (value == second || wrapped == second) {
                                position = new GroupSlot(group, slot);
                                break search;
                            }
                        }
                    }
                } finally {
                    // The reader is closed even if the scan throws.
                    reader.close();
                }
                List list;
                if (position != null) {
                    int group = position.group;
                    Integer slot = position.slot;
                    // A second reader is opened only to collect the path and is closed in its own
                    // finally.
                    SlotReader pathReader = slotTable.openReader();
                    ArrayList path;
                    try {
                        path = SlotSearch.collectPath(pathReader, group, slot);
                    } finally {
                        pathReader.close();
                    }
                    list = CollectionUtils.combine(path, composer.getObservers());
                } else {
                    list = EmptyListHolder.INSTANCE;
                }
                return new CompositionSnapshot(list, composer.parentContext);
            }
            case 14: {
                Context context = (Context) second;
                String basePath = AppPaths.base;
                // Builds the absolute path of datastore/settings.json under the application's
                // files directory and converts it with false as the second argument.
                String absolutePath = new File(context.getApplicationContext().getFilesDir(),
                        "datastore/".concat("settings.json")).getAbsolutePath();
                return PathFactory.fromString(absolutePath, false);
            }
            case 15: {
                // Runs the callback to get the measure input, measures it, packs the size into a
                // long and boxes that in a TimestampHolder.
                long packed = ViewUtils.packSize(((TextMeasurer) first).measureSize((MeasureInput) ((ActionCallback) second).run()));
                return new TimestampHolder(packed);
            }
            case 16: {
                ResultDispatcher dispatcher = (ResultDispatcher) first;
                DispatchResult result = (DispatchResult) second;
                dispatcher.callback.invoke(result);
                return unitValue;
            }
            case 17:
                // Loads the language queries for the first element of the triple.
                return (LanguageQueries) ((LanguageLoader) first).invoke((Language) ((ValueTriple) second).first);
            case 18: {
                ValueTriple holder = (ValueTriple) first;
                BuilderAction action = (BuilderAction) second;
                // Starts a builder from the highlights of the lazily loaded queries held in the
                // triple's third element, lets the action fill it and returns its result.
                HighlightBuilder builder = new HighlightBuilder(((LanguageQueries) ((LazyValue) holder.third).getValue()).highlights);
                action.invoke(builder);
                return builder.result;
            }
            case 19: {
                EnumSerializerState state = (EnumSerializerState) first;
                String serialName = (String) second;
                Enum[] values = (Enum[]) state.values;
                // The descriptor's element count equals the number of constants, and each
                // constant's name is added in declaration order with false as the second argument.
                PluginDescriptor descriptor = new EnumDescriptor(serialName, values.length);
                for (Enum value : values) {
                    descriptor.addElement(value.name(), false);
                }
                return descriptor;
            }
            case 20: {
                StyleValue styleValue = null;
                StyleKey styleKey = (StyleKey) first;
                StyleMap styleMap = (StyleMap) second;
                if (styleKey != null) {
                    // A null key or a missing entry yields null instead of a value.
                    ObservableState state = (MutableStateHolder) styleMap.states.get(styleKey);
                    if (state != null) {
                        styleValue = (StyleValue) state.getValue();
                    }
                }
                return styleValue;
            }
            case 21:
                ((ValueRef) first).element = ViewUtils.resolve((ResolvableValue) second, ResolveMode.DEFAULT);
                return unitValue;
            case 22: {
                ComposerImpl composerImpl = (ComposerImpl) first;
                MovableContent content = (MovableContent) second;
                // Inserts the movable content with its locals and parameter, passing true as the
                // last argument.
                composerImpl.insertMovableContent(content.content, content.locals, content.parameter, true);
                return unitValue;
            }
            case 23:
                ((LanguageClient) first).sendMessage(1, (String) second);
                return unitValue;
            case 24: {
                ShareRequest request = (ShareRequest) first;
                ((MutableStateHolder) second).setValue(Boolean.FALSE);
                Uri uri = request.uri;
                Object result = null;
                // A Context is fetched from the global application's registry; without an
                // application, ComposeDebug.fail is called and result stays null.
                ValueTriple application = GlobalContext.application;
                if (application != null) {
                    ScopeRegistry registry = (ScopeRegistry) ((TextHighlighter) application.third).host;
                    KClassRef contextClass = ReflectionFactory.getOrCreateClass(Context.class);
                    Context context2 = (Context) registry.get(contextClass, null);
                    try {
                        String type = context2.getContentResolver().getType(uri);
                        // When the content resolver reports no MIME type, the lowercased file
                        // extension of the URI is looked up instead, and a null extension passes
                        // null to that lookup.
                        if (type == null) {
                            MimeTypeMap singleton = MimeTypeMap.getSingleton();
                            String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                            String extension = null;
                            if (fileExtensionFromUrl != null) {
                                extension = fileExtensionFromUrl.toLowerCase(Locale.ROOT);
                            }
                            type = singleton.getMimeTypeFromExtension(extension);
                        }
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType(type);
                        intent.putExtra("android.intent.extra.STREAM", UriConverter.convert(uri));
                        intent.addFlags(1);
                        intent.addFlags(268435456);
                        // The chooser wraps a SEND intent carrying the converted URI as its stream
                        // extra.
                        context2.startActivity(Intent.createChooser(intent, "Share via").addFlags(268435456));
                    } catch (ActivityNotFoundException notFound) {
                        Toast.makeText(context2, "No application available for sharing", 0).show();
                    } catch (Exception e3) {
                        Toast.makeText(context2, "Could not share uri: " + e3.getLocalizedMessage(), 1).show();
                    }
                    result = unitValue;
                } else {
                    ComposeDebug.fail("KoinApplication has not been started");
                }
                return result;
            }
            case 25: {
                StateConsumer consumer = (StateConsumer) first;
                ObservableState state = (ObservableState) second;
                // Only a SuccessState passes its payload to the consumer; other states are
                // ignored.
                if ((ResultState) state.getValue() instanceof SuccessState) {
                    ResultState value = (ResultState) state.getValue();
                    consumer.onState(value.payload());
                }
                return unitValue;
            }
            case 26: {
                TypeArgument typeArgument = (TypeArgument) first;
                JsonInstance json = (JsonInstance) second;
                // Maps alternative names and strategy-transformed names to element indexes, and
                // returns the shared empty map when nothing was added.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                JsonConfiguration configuration = json.configuration;
                NamingStrategy strategy = DisplayMetricsRegistry.namingStrategyFor(json, typeArgument);
                int d = typeArgument.getElementsCount();
                for (int index = 0; index < d; index++) {
                    Iterable annotations = typeArgument.getElementAnnotations(index);
                    ArrayList arrayList = new ArrayList();
                    for (Object annotation : annotations) {
                        if (annotation instanceof AlternativeNames) {
                            arrayList.add(annotation);
                        }
                    }
                    // An AlternativeNames annotation is used only when exactly one is present on
                    // the element; zero or several count as none.
                    AlternativeNames alternativeNames = (AlternativeNames) (arrayList.size() == 1 ? arrayList.get(0) : null);
                    if (alternativeNames != null) {
                        String[] names = alternativeNames.names();
                        if (names != null) {
                            for (String name : names) {
                                DisplayMetricsRegistry.putName(linkedHashMap, typeArgument, name, index);
                            }
                        }
                    }
                    // Without a naming strategy, only alternative names are registered.
                    String transformed = strategy != null ? strategy.transformName(typeArgument, typeArgument.getElementName(index)) : null;
                    if (transformed != null) {
                        DisplayMetricsRegistry.putName(linkedHashMap, typeArgument, transformed, index);
                    }
                }
                return !linkedHashMap.isEmpty() ? linkedHashMap : emptyMap;
            }
            case 27: {
                TypeArgument typeArgument2 = (TypeArgument) first;
                NamingStrategy strategy = (NamingStrategy) second;
                // Transforms every element name with the strategy and fails on a repeated result;
                // the returned array keeps element order.
                Set linkedHashSet = new LinkedHashSet();
                int d = typeArgument2.getElementsCount();
                String[] names = new String[d];
                for (; i < d; i++) {
                    String elementName = typeArgument2.getElementName(i);
                    String transformed = strategy.transformName(typeArgument2, elementName);
                    // Set.add returns false for a repeat, so two properties both transformed to
                    // user_id raise SerializationFailure naming the clash.
                    if (!linkedHashSet.add(transformed)) {
                        throw new SerializationFailure(PathStart.builderOf("The transformed name '", transformed, "' for property ", elementName, " already exists in ").append(typeArgument2).toString(), 4, typeArgument2.getSerialName());
                    }
                    names[i] = transformed;
                }
                return names;
            }
            case 28: {
                LazyState lazyState = (LazyState) first;
                PagedList pagedList = (PagedList) second;
                PageConfig config = (PageConfig) lazyState.getValue();
                // Creates a loader from the source's current load states and the lazily read
                // config, then bundles the list, config and loader into a PagerState.
                PageLoader loader = new PageLoader((LoadStates) ((ObservableValue) pagedList.source.state).getValue(), config);
                return new PagerState(pagedList, config, loader);
            }
            default:
                // Every other kind builds a RouteMatch from the entry, the shared empty map and
                // the route args.
                return new RouteMatch((RouteEntry) first, emptyMap, (RouteArgs) second);
        }
    }
}
