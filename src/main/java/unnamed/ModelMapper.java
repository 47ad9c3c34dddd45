/*
 * Converts values into saveable forms or runs key actions, with the conversion chosen by the fixed
 * kind given at construction. Kinds 0 to 21 treat the first argument as a ValueScope and the
 * second as the value. They return a scalar, a list, Boolean.FALSE, or a Row built from nested
 * Encoders.save results that pass the same scope down. Kinds 22 to 28 forward an AppContext and a
 * LayoutHost to a KeyAction method, and any other kind, including negative ones, falls through to
 * KeyAction.exit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ModelMapper implements Function2 {
	/**
	 * Selects the switch branch in invoke; it never changes after construction.
	 */
	public final int kind;

	public ModelMapper(final int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(final Object o, final Object o2) {
		final int kind = this.kind;
		ValueScope scope;
		switch (kind) {
			case 0: {
				scope = (ValueScope) o;
				final PackedLong packedLong = (PackedLong) o2;
				final long unset = PackedLong.UNSET;
				// An unset packed value is stored as Boolean.FALSE instead of a row. Otherwise the
				// row holds the number and the unit, with the unit wrapped in PackedValue so that
				// PACKED_VALUE can encode it.
				if (packedLong != null && PackedLong.isSame(packedLong.packed, unset)) {
					return Boolean.FALSE;
				}
				return Row.of(new Object[]{PackedLong.number(packedLong.packed), Encoders.save(new PackedValue(PackedLong.unit(packedLong.packed)), Encoders.PACKED_VALUE, scope)});
			}
			case 1: {
				scope = (ValueScope) o;
				final ClickAnnotation clickAnnotation = (ClickAnnotation) o2;
				return Row.of(new Object[]{clickAnnotation.tag, Encoders.save(clickAnnotation.listener, Encoders.CLICK_LISTENER, scope)});
			}
			case 2: {
				scope = (ValueScope) o;
				final long packed = ((PackedValue) o2).packed;
				// Only the two packed values compared here map to the integers 0 and 1; every
				// other value yields Boolean.FALSE.
				return PackedValue.isSame(packed, 8589934592L) ? Integer.valueOf(0)
						: PackedValue.isSame(packed, 4294967296L) ? (Object) Integer.valueOf(1) : Boolean.FALSE;
			}
			case 3: {
				scope = (ValueScope) o;
				final OffsetValue offsetValue = (OffsetValue) o2;
				final boolean unspecified = offsetValue != null && OffsetValue.isSame(offsetValue.packed, 9205357640488583168L);
				if (unspecified) {
					return Boolean.FALSE;
				}
				// The high 32 bits and the low 32 bits are each read as float bits, so a packed
				// value of 0x3F80000040000000 gives the row [1.0, 2.0].
				return Row.of(new Float[]{Float.intBitsToFloat((int) (offsetValue.packed >> 32)), Float.intBitsToFloat((int) (offsetValue.packed & 0xFFFFFFFFL))});
			}
			case 4: {
				scope = (ValueScope) o;
				final AnnotatedItem annotatedItem = (AnnotatedItem) o2;
				final Object item = annotatedItem.item;
				final ItemKind itemKind;
				// Types are tested in this order and the first match wins; an item of none of
				// these types throws UnsupportedOperationException before anything is saved.
				if (item instanceof ParagraphStyle) {
					itemKind = ItemKind.Paragraph;
				} else if (item instanceof SpanStyle) {
					itemKind = ItemKind.Span;
				} else if (item instanceof TtsAnnotation) {
					itemKind = ItemKind.VerbatimTts;
				} else if (item instanceof UrlAnnotation) {
					itemKind = ItemKind.Url;
				} else if (item instanceof LinkAnnotation) {
					itemKind = ItemKind.Link;
				} else if (item instanceof ClickAnnotation) {
					itemKind = ItemKind.Clickable;
				} else {
					if (!(item instanceof StringItem)) {
						throw new UnsupportedOperationException();
					}
					itemKind = ItemKind.String;
				}
				final Object saved;
				// Each kind is saved with its own encoder, except StringItem, whose raw value is
				// stored directly.
				switch (itemKind) {
					case Paragraph: {
						saved = Encoders.save((ParagraphStyle) item, Encoders.PARAGRAPH_STYLE, scope);
						break;
					}
					case Span: {
						saved = Encoders.save((SpanStyle) item, Encoders.SPAN_STYLE, scope);
						break;
					}
					case VerbatimTts: {
						saved = Encoders.save((TtsAnnotation) item, Encoders.TTS_ANNOTATION, scope);
						break;
					}
					case Url: {
						saved = Encoders.save((UrlAnnotation) item, Encoders.URL_ANNOTATION, scope);
						break;
					}
					case Link: {
						saved = Encoders.save((LinkAnnotation) item, Encoders.LINK_ANNOTATION, scope);
						break;
					}
					case Clickable: {
						saved = Encoders.save((ClickAnnotation) item, Encoders.CLICK_ANNOTATION, scope);
						break;
					}
					case String: {
						saved = ((StringItem) item).value;
						break;
					}
					default:
						ComposeDebug.unreachable();
						return null;
				}
				// The kind goes first, followed by the saved item, its start and end positions,
				// and its tag.
				return Row.of(itemKind, saved, annotatedItem.start, annotatedItem.end, annotatedItem.tag);
			}
			case 5: {
				scope = (ValueScope) o;
				final List items = ((AnnotationList) o2).items;
				// The list is presized to the source, and items are encoded one by one in index
				// order, so an empty list yields an empty list.
				final ArrayList list = new ArrayList(items.size());
				final int size = items.size();
				for (int i = 0; i < size; i++) {
					list.add(Encoders.save((LocaleItem) items.get(i), Encoders.LOCALE_ITEM, scope));
				}
				return list;
			}
			case 6: {
				scope = (ValueScope) o;
				// A locale is saved as its language tag string from java.util.Locale.
				return ((LocaleItem) o2).locale.toLanguageTag();
			}
			case 7: {
				scope = (ValueScope) o;
				final SizeValues sizeValues = (SizeValues) o2;
				// Each of the three fields is wrapped in its own box type so that its matching
				// saver can encode it, and the row keeps the order amount, mode, trim.
				final Object f = Encoders.save(new FloatBox(sizeValues.amount), Encoders.FLOAT_BOX, scope);
				final Object i = Encoders.save(new IntBox(sizeValues.mode), Encoders.INT_BOX, scope);
				Object j = sizeValues;
				j = Encoders.save(new IntBox2(((SizeValues) j).trim), Encoders.INT_BOX2, scope);
				return Row.of(new Object[]{f, i, j});
			}
			case 8: {
				scope = (ValueScope) o;
				// Kinds 8 to 11 each unwrap a single field and return it as the saved value.
				return ((FloatBox) o2).value;
			}
			case 9: {
				scope = (ValueScope) o;
				return ((IntBox) o2).value;
			}
			case 10: {
				scope = (ValueScope) o;
				return ((IntBox2) o2).value;
			}
			case 11: {
				scope = (ValueScope) o;
				return ((TtsAnnotation) o2).value;
			}
			case 12: {
				scope = (ValueScope) o;
				final ParagraphStyle paragraphStyle = (ParagraphStyle) o2;
				// The nine saved fields keep this order in the row. Indent, first-line indent,
				// break mode and hyphen mode are wrapped first so that their encoders accept them.
				final Object indent = Encoders.save(new ParagraphIndent(paragraphStyle.indent), Encoders.PARAGRAPH_INDENT, scope);
				final Object firstLineIndent = Encoders.save(new FirstLineIndent(paragraphStyle.firstLineIndent), Encoders.FIRST_LINE_INDENT, scope);
				final Object lineHeight = Encoders.save(new PackedLong(paragraphStyle.lineHeight), Encoders.PACKED_LONG, scope);
				final TextDirectionValue textDirectionValue = paragraphStyle.textDirection;
				final TextDirectionValue defaultDirection = TextDirectionValue.DEFAULT;
				final Object textDirection = Encoders.save(textDirectionValue, Encoders.TEXT_DIRECTION, scope);
				final Object platformStyle = Encoders.save(paragraphStyle.platformStyle, EffectRunner.PLATFORM_STYLE, scope);
				final SizeValues sizes = paragraphStyle.sizeValues;
				final SizeValues defaultSizes = SizeValues.DEFAULT;
				final Object sizeValues = Encoders.save(sizes, Encoders.SIZE_VALUES, scope);
				final Object breakMode = Encoders.save(new IntHolder2(paragraphStyle.breakMode), EffectRunner.INT_HOLDER2, scope);
				final Object hyphenMode = Encoders.save(new IntHolder1(paragraphStyle.hyphenMode), Encoders.INT_HOLDER1, scope);
				final Object textMotion = Encoders.save(paragraphStyle.textMotion, EffectRunner.TEXT_MOTION, scope);
				return Row.of(new Object[]{indent, firstLineIndent, lineHeight, textDirection, platformStyle, sizeValues, breakMode, hyphenMode, textMotion});
			}
			case 13: {
				scope = (ValueScope) o;
				return ((UrlAnnotation) o2).url;
			}
			case 14: {
				scope = (ValueScope) o;
				final SpanStyle spanStyle = (SpanStyle) o2;
				// The color is read from its source as a packed value and wrapped, and the same
				// COLOR encoder later saves the background too.
				final Color2 color2 = new Color2(spanStyle.colorSource.packedColor());
				final EncoderKey colorKey = Encoders.COLOR;
				final Object colorEntry = Encoders.save(color2, colorKey, scope);
				final EncoderKey packedKey = Encoders.PACKED_LONG;
				final Object sizeEntry = Encoders.save(new PackedLong(spanStyle.size), packedKey, scope);
				final FontFamily fontFamily = spanStyle.fontFamily;
				final FontFamily defaultFamily = FontFamily.DEFAULT;
				final Object fontFamilyEntry = Encoders.save(fontFamily, Encoders.FONT_FAMILY, scope);
				final Object styleEntry = Encoders.save(spanStyle.style, Encoders.STYLE, scope);
				final Object synthesisEntry = Encoders.save(spanStyle.synthesis, Encoders.SYNTHESIS, scope);
				// The sixth row entry is the constant -1, and the feature settings are stored as
				// the raw string; neither goes through an encoder.
				final Integer noValue = -1;
				final String featureSettings = spanStyle.featureSettings;
				// Spacing reuses the PACKED_LONG encoder already used for the size.
				final Object spacingEntry = Encoders.save(new PackedLong(spanStyle.spacing), packedKey, scope);
				final Object shiftEntry = Encoders.save(spanStyle.shift, Encoders.SHIFT, scope);
				final Object transformEntry = Encoders.save(spanStyle.transform, Encoders.TRANSFORM, scope);
				final AnnotationList locales = spanStyle.locales;
				final AnnotationList emptyLocales = AnnotationList.EMPTY;
				final Object localesEntry = Encoders.save(locales, Encoders.ANNOTATION_LIST, scope);
				final Object backgroundEntry = Encoders.save(new Color2(spanStyle.background), colorKey, scope);
				final Object decorationEntry = Encoders.save(spanStyle.decoration, Encoders.DECORATION, scope);
				final ShadowStyle shadow = spanStyle.shadow;
				final ShadowStyle noShadow = ShadowStyle.NONE;
				final Object shadowEntry = Encoders.save(shadow, Encoders.SHADOW, scope);
				// The row has fourteen entries in a fixed order.
				return Row.of(new Object[]{colorEntry, sizeEntry, fontFamilyEntry, styleEntry, synthesisEntry, noValue, featureSettings, spacingEntry, shiftEntry, transformEntry, localesEntry, backgroundEntry, decorationEntry, shadowEntry});
			}
			case 15: {
				scope = (ValueScope) o;
				final ParagraphSet paragraphSet = (ParagraphSet) o2;
				final MultiTypeHolder spanSaver = Encoders.SPAN_STYLE;
				// All four span styles go through the same SPAN_STYLE saver, in first-to-fourth
				// order.
				return Row.of(new Object[]{Encoders.save(paragraphSet.first, spanSaver, scope), Encoders.save(paragraphSet.second, spanSaver, scope), Encoders.save(paragraphSet.third, spanSaver, scope), Encoders.save(paragraphSet.fourth, spanSaver, scope)});
			}
			case 16: {
				scope = (ValueScope) o;
				final PlatformParagraphStyle platformParagraphStyle = (PlatformParagraphStyle) o2;
				final Object option = platformParagraphStyle.option;
				final MultiTypeHolder baseSaver = Encoders.BASE;
				// The option is stored raw, ahead of the encoded mode.
				return Row.of(new Object[]{option, Encoders.save(new IntHolder3(platformParagraphStyle.mode), EffectRunner.INT_HOLDER3, scope)});
			}
			case 17: {
				scope = (ValueScope) o;
				return ((IntHolder3) o2).value;
			}
			case 18: {
				scope = (ValueScope) o;
				return ((IntHolder2) o2).value;
			}
			case 19: {
				scope = (ValueScope) o;
				final TextMotion textMotion = (TextMotion) o2;
				// Unlike kind 16, the encoded mode comes first and the raw option second.
				return Row.of(new Object[]{Encoders.save(new IntHolder4(textMotion.mode), EffectRunner.INT_HOLDER4, scope), textMotion.option});
			}
			case 20: {
				scope = (ValueScope) o;
				return ((IntHolder4) o2).value;
			}
			case 21: {
				scope = (ValueScope) o;
				// The spacing value supplies its own saveable form.
				return ((ContentSpacing) o2).value.asSaveable();
			}
			case 22:
				// From this case on, the arguments are an AppContext and a LayoutHost rather than
				// a scope and a value.
				return KeyAction.begin((AppContext) o, (LayoutHost) o2);
			case 23:
				return KeyAction.finish((AppContext) o, (LayoutHost) o2);
			case 24:
				return KeyAction.open((AppContext) o, (LayoutHost) o2);
			case 25:
				return KeyAction.close((AppContext) o, (LayoutHost) o2);
			case 26:
				return KeyAction.show((AppContext) o, (LayoutHost) o2);
			case 27:
				return KeyAction.hide((AppContext) o, (LayoutHost) o2);
			case 28:
				return KeyAction.enter((AppContext) o, (LayoutHost) o2);
			default:
				// Every kind outside 0 to 28 ends here.
				return KeyAction.exit((AppContext) o, (LayoutHost) o2);
		}
	}
}
