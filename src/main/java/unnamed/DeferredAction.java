/*
 * Packs many small zero-argument actions into one class: the tag picks a branch of run(), and the
 * two untyped slots carry that branch's inputs, which are cast back to the expected types when
 * run() is called. Some branches compute values such as layout sizes, animation fractions, focus
 * flags, trimmed selection text, handle positions or URL paths. Others only cause effects such as
 * launching a coroutine, opening a link, unregistering a network callback or collecting table
 * entries, and these return UnitResult.INSTANCE. Each tag must be paired with matching argument
 * types, or the cast fails with ClassCastException when run() executes.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.textclassifier.TextClassification;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeferredAction implements ValueSupplier {
    /**
     * Selects the branch of run(); any value outside 0..16 reaches the default URL-path branch.
     */
    public final int tag;
	/**
	 * Input for the chosen branch; its expected type depends on tag.
	 */
	public final Object first;
    public final Object second;
    
	public DeferredAction(final int tag, final Object first, final Object second) {
		super();
		this.tag = tag;
	    this.first = first;
	    this.second = second;
	}

	/**
	 * Fixes the tag to 14, the link-opening branch, and stores the link and opener in the two
	 * slots.
	 */
	public DeferredAction(final LinkOwner owner, final LinkResult first, final UriOpener second) {
		super();
		this.tag = 14;
		this.first = first;
		this.second = second;
	}

    @Override
    public final Object run() {
        switch (this.tag) {
			case 0: {
				final Receiver item = (Receiver)this.first;
				final LayoutInfo layout = (LayoutInfo)this.second;
				final StateSnapshot measuredLayout = CoroutineUtils.of(layout).snapshot;
				layout.widthValue.intValue();
				final int size = layout.heightValue.intValue();
				item.getClass();
				// One third of the layout height, rounded; for example, a height of 300 gives 100.
				return (Object)TaskScheduler.roundToInt(0.33333334f * size);
			}
			case 1: {
				final AnimationHost pressedAnimator = (AnimationHost)this.first;
				final float value = ((FloatSource)this.second).floatValue();
				// Maps progress from the range value..0 onto 0..1: with value 0.5, progress 0.25
				// gives (0.25-0.5)/(0-0.5) = 0.5 and progress 0 gives 1.
				return (Object)Clamping.clampFloat((pressedAnimator.progress.current() - value) / (0.0f - value), 0.0f, 1.0f);
			}
			case 2: {
				return (Object)new AnimationHost((HostContext)this.first, (Function1)this.second);
			}
			case 3: {
				final ObservableValue autofillAvailable = (SessionLauncher)this.first;
				final ObservableValue hasFocus = (ObservableValue)this.second;
				boolean b = true;
				// The result stays true when the text is blank or the field has focus; only
				// non-blank text without focus gives false.
				if (!TextSearch.isBlank((String)autofillAvailable.getValue()) && !((Boolean)hasFocus.getValue()).booleanValue()) {
					b = false;
				}
				return (Object)b;
			}
			case 4: {
				final StateHolder wasActivelyRemoved = (StateHolder)this.first;
				final Callback callback = (Callback)this.second;
				Object callback2;
				// Runs the callback only while the counter reads zero; both paths return the unit
				// value.
				if (((Counter)wasActivelyRemoved.primary).get() == 0) {
					callback.invoke();
					callback2 = UnitResult.INSTANCE;
				}
				else {
					callback2 = UnitResult.INSTANCE;
				}
				return callback2;
			}
			case 5: {
				final String serialName = (String)this.first;
				final Builder builder = (Builder)this.second;
				// Builds a descriptor of the default kind with no type arguments, and passes the
				// builder through a tag-18 adapter.
				return (Object)DescriptorFactory.build(serialName, KindConstants.defaultKind, new TypeArgument[0], new ArgumentAdapter(18, builder));
			}
			case 6: {
				((Holder)this.first).handler = (Function2)this.second;
				return (Object)UnitResult.INSTANCE;
			}
			case 7: {
				final Table table = (Table)this.first;
				final ItemSink collector = (ItemSink)this.second;
				final Object[] values = table.values;
				final long[] metadata = table.metadata;
				// Each metadata word holds eight control bytes; last is length-2, so a metadata
				// array of length 1 visits no group.
				final int last = metadata.length - 2;
				if (last >= 0) {
					int group = 0;
					while (true) {
						long word = metadata[group];
						// Skip groups whose eight control bytes are all empty or deleted
						if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
							// Inner groups scan 8 slots, and the group at last scans 7; with
							// metadata length 3, last is 1, so group 0 gives 8 and group 1 gives
							// 7.
							final int count = 8 - (~(group - last) >>> 31);
							for (int slot = 0; slot < count; slot++) {
								// A control byte below 0x80 marks a filled slot
								if ((0xffL & word) < 128L) {
									// Slot index is group*8 + slot.
									collector.add(values[(group << 3) + slot]);
								}
								// Moves the next slot's control byte into the low eight bits.
								word >>= 8;
							}
							// A partial count only happens on the last group, so the scan ends
							// there.
							if (count != 8) {
								return (Object)UnitResult.INSTANCE;
							}
						}
						if (group == last) {
							return (Object)UnitResult.INSTANCE;
						}
						group++;
					}
				}
				return (Object)UnitResult.INSTANCE;
			}
			case 8: {
				final TerminalInputHandler handler = (TerminalInputHandler)this.first;
				final PointerData data = (PointerData)this.second;
				// Publishes a snapshot of the pointer data as the current drag state.
				handler.dragging.setValue(data.snapshot());
				return (Object)UnitResult.INSTANCE;
			}
			case 9: {
				final int[] bounds = new int[4];
				final PointerData data = (PointerData)this.first;
				final TextHost host = (TextHost)this.second;
				bounds[0] = data.startY();
				bounds[1] = data.endY();
				bounds[2] = data.startX();
				bounds[3] = data.endX();
				// Bounds are passed as start column, start row, end column, end row.
				final String selected = LineFormatter.selectedText(host.buffer, bounds[2], bounds[0], bounds[3], bounds[1]);
				// Stays empty when the selection is empty or all whitespace.
				CharSequence trimmed = "";
				// Drop trailing whitespace from the selected text
				int index = selected.length() - 1;
				if (index >= 0) {
					while (true) {
						final int previous = index - 1;
						if (!CharChecks.isWhitespace(selected.charAt(index))) {
							// Keeps text up to the last non-whitespace character, so "ab  "
							// becomes "ab".
							trimmed = selected.subSequence(0, index + 1);
							break;
						}
						if (previous < 0) {
							break;
						}
						index = previous;
					}
				}
				return (Object)trimmed.toString();
			}
			case 10: {
				((ConnectivityManager)this.first).unregisterNetworkCallback((NetworkWatcher)this.second);
				return (Object)UnitResult.INSTANCE;
			}
			case 11: {
				final Context context = (Context)this.first;
				final TextClassification classification = (TextClassification)this.second;
				final String text = classification.getText();
				// Uses the text's hash as the request code, or 0 when the text is null, so texts
				// with different hashes get separate PendingIntents.
				ActivityLauncher.send(PendingIntent.getActivity(context, text != null ? text.hashCode() : 0, classification.getIntent(), 201326592));
				return (Object)UnitResult.INSTANCE;
			}
			case 12: {
				final TaskScope scope = (TaskScope)this.first;
				final Function1 block = (Function1)this.second;
				// Starts the wrapped block in the scope without dispatching first.
				Launcher.launch(scope, null, StartMode.UNDISPATCHED, new BlockLambda(block, null, 4), 1);
				return (Object)UnitResult.INSTANCE;
			}
			case 13: {
				final Editor editor = (Editor)this.first;
				final long packedSize = ((PackedOffset)((SessionLauncher)this.second).getValue()).packed;
				final PackedPoint position = editor.dragPosition();
				// Packed (NaN, NaN): no position
				long result = 9205357640488583168L;
				if (position != null) {
					final long packedPosition = position.packed;
					final TextInput input = editor.currentText();
					if (input != null && input.text.length() != 0) {
						final SelectionMode mode = (SelectionMode)editor.selectionMode.getValue();
						int branch;
						if (mode == null) {
							branch = -1;
						}
						else {
							branch = SelectionModeSwitch.$SwitchMap$unnamed$SelectionMode[mode.ordinal()];
						}
						if (branch != -1) {
							long handleIndex;
							// Branches 1 and 2 use the selection start (high 32 bits) and branch 3
							// uses the end (low 32 bits); any other mapped mode throws.
							if (branch != 1 && branch != 2) {
								if (branch != 3) {
									ComposeDebug.throwUnexpected();
									return null;
								}
								final long selection = editor.textValue().selection;
								final int c = RangeDefaults.empty;
								handleIndex = selection & 0xffffffffL;
							}
							else {
								final long selection = editor.textValue().selection;
								final int c = RangeDefaults.empty;
								handleIndex = selection >> 32;
							}
							final int handleOffset = (int)handleIndex;
							final LayoutResult layoutResult = editor.layoutResult;
							if (layoutResult != null) {
								final LineLayout lineLayout = layoutResult.layout();
								if (lineLayout != null) {
									final LayoutResult currentResult = editor.layoutResult;
									if (currentResult != null) {
										final TextInput annotated = currentResult.source.annotated;
										if (annotated != null) {
											// Maps the handle offset through the offset mapping
											// and clamps it to the layout text length.
											final int offset = Clamping.clampInt(editor.offsetMapping.map(handleOffset), 0, annotated.text.length());
											// The drag x coordinate sits in the high 32 bits of
											// the local position.
											final float x = Float.intBitsToFloat((int)(lineLayout.localPosition(packedPosition) >> 32));
											final LayoutData data = lineLayout.data;
											final LineMetrics lines = data.lines;
											final int line = lines.lineForOffset(offset);
											final float lineLeft = data.lineLeft(line);
											final float lineRight = data.lineRight(line);
											// Clamps x to the line's horizontal extent; min and
											// max cover lines whose left edge is greater than
											// their right edge.
											final float clampedX = Clamping.clampFloat(x, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
											// Accepts when the size is zero or the drag lies
											// within half the width of the line; with width 40, x
											// 130 and right edge 100 the gap is 30 > 20, so the
											// result stays unspecified.
											if (PackedOffset.isEqual(packedSize, 0L)
													|| !(Math.abs(x - clampedX) > (int)(packedSize >> 32) / 2)) {
												final float top = lines.lineTop(line);
												final float centerY = (lines.lineBottom(line) - top) / 2.0f + top;
												// Packs the clamped x in the high bits and the
												// line's vertical center in the low bits.
												result = (long)Float.floatToRawIntBits(clampedX) << 32
														| Float.floatToRawIntBits(centerY) & 0xffffffffL;
											}
										}
									}
								}
							}
						}
					}
				}
				return (Object)new PackedPoint(result);
			}
			case 14: {
				final LinkResult link = (LinkResult)this.first;
				final UriOpener opener = (UriOpener)this.second;
				final LinkTarget target = (LinkTarget)link.item;
				// Only URL targets are opened; other link targets do nothing.
				if (target instanceof UrlTarget) {
					try {
						final String url = ((UrlTarget)target).url;
						opener.getClass();
						try {
							opener.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
						}
						catch (ActivityNotFoundException e) {
							// Wraps a missing handler activity so the outer catch drops it.
							throw new IllegalArgumentException(StringConcat.of("Can't open ", url, "."), e);
						}
					}
					catch (IllegalArgumentException e) {
						// Links that can't be opened are ignored
					}
				}
				return (Object)UnitResult.INSTANCE;
			}
			case 15: {
				final ObservableValue start = (ObservableValue)this.first;
				final ObservableValue end = (ObservableValue)this.second;
				final float floatValue = ((Number)start.getValue()).floatValue();
				// Midpoint of the two values; for example, 2 and 6 give 4.
				return (Object)((((Number)end.getValue()).floatValue() + floatValue) / 2.0f);
			}
			case 16: {
				final PointerData data = (PointerData)this.first;
				final ValueSupplier supplier = (ValueSupplier)this.second;
				// Finishes the pointer data before running the follow-up supplier.
				data.finish();
				supplier.run();
				return (Object)UnitResult.INSTANCE;
			}
			default: {
				final ArrayList list = (ArrayList)this.first;
				final WebAddress address = (WebAddress)this.second;
				CharSequence path = "";
				final String url = address.url;
				// An empty list skips extraction, so the path stays "".
				if (!list.isEmpty()) {
					final int start = TextSearch.indexOf(url, '/', address.scheme.name.length() + 3, 4);
					if (start != -1) {
						final int end = TextSearch.indexOfAny(url, new char[]{'?', '#'}, start, false);
						if (end == -1) {
							path = url.substring(start);
						}
						else {
							path = url.substring(start, end);
						}
					}
				}
				return (Object)path;
			}
		}
    }
}
