/*
 * Bundles many small coroutine bodies into one suspend-lambda type, and the int label picks which
 * body runs. A caller invokes the object with an argument and a continuation. invoke passes these
 * to create, which builds a fresh instance carrying the same label and captured objects, and then
 * calls invokeSuspend on that copy. The bodies cover editor settings, fonts, file and document
 * handling, job bookkeeping, UI state updates and a bootstrap archive install. Each body first
 * checks the incoming result for failure, then returns a value or throws, without returning the
 * suspended marker. Checked exceptions leave through a generic rethrow helper.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.system.Os;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.channels.SeekableByteChannel;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The unchecked and raw-type warnings are suppressed because first and second are plain Objects,
 * cast to a different type in each branch. A wrong argument type for a label surfaces as a
 * ClassCastException at the cast, not at compile time.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MultiTaskSuspendLambda extends SuspendLambda implements Function2
{
    // Chooses the body in create, invoke and invokeSuspend. It is final, so an instance never
    // switches bodies; create copies the label into each new instance.
    public final int label;
    // Not final because create assigns it after construction for the labels whose body works on
    // the invoke argument (for example the CoroutineScope or a settings object). For the other
    // labels it holds a captured object set by the two-object constructor, and the invoke argument
    // is discarded.
    public Object first;
    // Captured object fixed at construction. Every label reads it, and its type depends on the
    // label, such as a TerminalSession for 1 or a File for 21.
    public final Object second;

    // Generic throw trick: T is inferred as an unchecked type at the call site, so any Throwable,
    // including IOException or InterruptedException, propagates without a throws clause. The
    // method never returns normally. The RuntimeException return type lets the caller write "throw
    // rethrow(e)" so the compiler sees the branch end.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    // Builds the instance that actually runs. Labels built with the one-object constructor get the
    // invoke argument stored in first. Labels built with the two-object constructor copy both
    // captured fields and ignore the value.
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Any label without an explicit case, including 6, falls through to the PopupController
        // construction after the switch.
        switch(label) {
            case 1: {
                // The scope passed to invoke becomes first, so the body can launch child tasks
                // into it.
                MultiTaskSuspendLambda L = new MultiTaskSuspendLambda((TerminalSession) second, continuation, 1);
                L.first = value;
                return L;
            }
            case 0: {
                MultiTaskSuspendLambda L = new MultiTaskSuspendLambda((ShellConfig) second, continuation, 0);
                L.first = value;
                return L;
            }
            case 2:
                // Both objects are captured, so the scope argument is dropped. This body never
                // launches anything into a scope.
                return new MultiTaskSuspendLambda((EditorController) first, (FontState) second, continuation,2);
            case 3:
                return new MultiTaskSuspendLambda((OutputStream) first, (EditorController) second, continuation,3);
            case 4: {
                MultiTaskSuspendLambda L = new MultiTaskSuspendLambda((SingleJobRunner) second, continuation, 4);
                L.first = value;
                return L;
            }
            case 5: {
                MultiTaskSuspendLambda L = new MultiTaskSuspendLambda((Ranked) second, continuation, 5);
                L.first = value;
                return L;
            }
            case 7: {
                MultiTaskSuspendLambda L = new MultiTaskSuspendLambda((String) second, continuation, 7);
                L.first = value;
                return L;
            }
            case 8: {
                MultiTaskSuspendLambda L = new MultiTaskSuspendLambda((Fontsize) second, continuation, 8);
                L.first = value;
                return L;
            }
            case 9:
                return new MultiTaskSuspendLambda((UriFetcher) first, (Uri) second, continuation,9);
            case 10:
                return new MultiTaskSuspendLambda((ContentResolver) first, (Uri) second, continuation,10);
            case 11:
                return new MultiTaskSuspendLambda((CustomFontCopier) first, (String) second, continuation,11);
            case 12: {
                MultiTaskSuspendLambda L = new MultiTaskSuspendLambda((PropertyHolder) second, continuation, 12);
                L.first = value;
                return L;
            }
            case 14: {
                MultiTaskSuspendLambda L = new MultiTaskSuspendLambda((Lifecycle) second, continuation, 14);
                L.first = value;
                return L;
            }
            case 15:
                return new MultiTaskSuspendLambda((ArrayList) first, (MutableList) second, continuation,15);
            case 16:
                return new MultiTaskSuspendLambda((AnimationHost) first, (AnimationState) second, continuation,16);
            case 17:
                return new MultiTaskSuspendLambda((AnimationHost) first, (ShiftManager) second, continuation,17);
            case 18:
                return new MultiTaskSuspendLambda((UriHolder) first, (Uri) second, continuation,18);
            case 19:
                return new MultiTaskSuspendLambda((ValueHolder) first, (LifecycleState) second, continuation,19);
            case 20:
                return new MultiTaskSuspendLambda((Function1) first, (MutableStateHolder) second, continuation,20);
            case 21:
                return new MultiTaskSuspendLambda((ProgressReporter) first, (File) second, continuation,21);
            case 22: {
                MultiTaskSuspendLambda L = new MultiTaskSuspendLambda((CountHolder) second, continuation, 22);
                L.first = value;
                return L;
            }
            case 23: {
                MultiTaskSuspendLambda L = new MultiTaskSuspendLambda((CanvasHost) second, continuation, 23);
                L.first = value;
                return L;
            }
            case 13: {
                MultiTaskSuspendLambda L = new MultiTaskSuspendLambda((BlockingCall) second, continuation, 13);
                L.first = value;
                return L;
            }
        }
        // Fallback path: the new instance is always given label 6, whatever label this instance
        // had.
        MultiTaskSuspendLambda L = new MultiTaskSuspendLambda((PopupController) second, continuation, 6);
        L.first = value;
        return L;

    }

    // Casts the argument to the type the label expects, creates a fresh instance and runs it at
    // once. Some labels return the body's result (settings copies, Booleans, fonts). Others
    // discard it and always return Unit. A mistyped argument throws ClassCastException before any
    // body runs.
    @Override
    public final Object invoke(Object value, Object continuation) {
        switch(label) {
            // Launching the terminal tasks has no useful result, so Unit is returned in place of
            // the body's value.
            case 1: {
                ((MultiTaskSuspendLambda)create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 0: {
                // The caller receives the new AppSettings produced by the body, not Unit.
                return ((MultiTaskSuspendLambda)create((AppSettings) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 2:
                ((MultiTaskSuspendLambda)create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((MultiTaskSuspendLambda)create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                // Returns the Boolean from the job-slot install so the caller learns whether its
                // job won the slot.
                return ((MultiTaskSuspendLambda)create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 5: {
                // Returns a Boolean telling whether the argument ranks at or below the captured
                // one.
                return ((MultiTaskSuspendLambda)create((Ranked) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 7: {
                return ((MultiTaskSuspendLambda)create((EditorSettings) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 8: {
                return ((MultiTaskSuspendLambda)create((EditorSettings) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 9:
                return ((MultiTaskSuspendLambda) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((MultiTaskSuspendLambda) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((MultiTaskSuspendLambda) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 12:
                ((MultiTaskSuspendLambda)create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                ((MultiTaskSuspendLambda)create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                ((MultiTaskSuspendLambda)create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                ((MultiTaskSuspendLambda)create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                ((MultiTaskSuspendLambda)create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                return ((MultiTaskSuspendLambda)create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 19:
                ((MultiTaskSuspendLambda)create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                ((MultiTaskSuspendLambda)create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                ((MultiTaskSuspendLambda)create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                // Returns the rebuilt HolderResult to the caller.
                return ((MultiTaskSuspendLambda)create((HolderResult) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 23:
                ((MultiTaskSuspendLambda)create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 13: {
               return ((MultiTaskSuspendLambda)create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        ((MultiTaskSuspendLambda)create((TextRangeHolder) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        // In the fallback path the popup body's result is discarded and Unit is returned.
        return Unit.INSTANCE;
    }

    // Runs the body for this label. Each branch calls throwOnFailure first, so a failed resume
    // result is thrown before any side effect happens. The suspended marker is read into unused
    // locals and never returned. Every branch either finishes or throws within this call.
    @Override
    public final Object invokeSuspend(Object result) {
        // The single try lets every branch throw checked exceptions. The catch at the end rethrows
        // them unchanged through the generic helper.
        try {
            Object editor;
            switch(label) {
                // Starts two concurrent children in the given scope on the same terminal session,
                // an input task and an output task. Because they are launched into writeScope,
                // cancelling that scope stops both.
                case 1: {
                    CoroutineScope writeScope = (CoroutineScope) first;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    CoroutineUtils.throwOnFailure(result);
                    TerminalSession terminalSession = (TerminalSession) second;
                    Job emulator = ContextSwitcher.launch(writeScope, (CoroutineContext) null,(CoroutineStart) null, new TerminalSessionInputTask(terminalSession, (Continuation) null, 1), 3);
                    ContextSwitcher.launch(writeScope, null, null, new TerminalSessionOutputTask(terminalSession, null, 1), 3);
                    return Unit.INSTANCE;
                }
                case 0: {
                    AppSettings service = (AppSettings) first;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    CoroutineUtils.throwOnFailure(result);
                    // Returns a new settings value built by AppSettings.copy with the captured
                    // ShellConfig. The remaining arguments are passed as they stand.
                    return AppSettings.copy(service, (ShellConfig) second, false, false, false, 14);
                }
                // Applies the loaded font in a fixed order: first to the view, then to the
                // renderer's Paint. The font metrics are then re-read from that Paint, because
                // metrics taken before setTypeface would describe the old font. After that the
                // render loop is invalidated and the view refreshed.
                case 2:
                    CoroutineUtils.throwOnFailure(result);
                    editor = (EditorController) first;
                    FontState result1 = (FontState) second;
                    Typeface font = (Typeface) result1.getValue();
                    TerminalView editor1 = ((EditorController) editor).view;
                    editor1.setTypefaceInternal(font);
                    Typeface font1 = (Typeface) result1.getValue();
                    TextRenderer terminal = editor1.renderer;
                    Paint paint = terminal.paint;
                    paint.setTypeface(font1);
                    terminal.fontMetrics = paint.getFontMetricsInt();
                    terminal.host.renderLoop.invalidate();
                    editor1.refresh();
                    return Unit.INSTANCE;
                // Streams the editor text to the captured OutputStream in chunks of 65536 chars
                // through a buffered writer using CharsetHolder.charset. For example, a text of
                // 150000 chars is written as 65536, 65536 and 18928. An empty text skips the loop,
                // but the writer is still flushed and closed.
                case 3:
                    CoroutineUtils.throwOnFailure(result);
                    editor = (EditorController) second;
                    OutputStreamWriter streamWriter = new OutputStreamWriter((OutputStream) first, CharsetHolder.charset);
                    BufferedWriter writer = new BufferedWriter(streamWriter, 65536);
                    try {
                        TextBuffer text = ((EditorController) editor).view.text;
                        // The same array is reused for every chunk. Only the first count slots are
                        // written out, so leftover chars from an earlier, longer chunk never reach
                        // the stream.
                        char[] chunk = new char[65536];
                        int offset = 0;
                        while (offset < text.length) {
                            int count = Math.min(65536, text.length - offset);
                            for (int k = 0; k < count; ++k) {
                                chunk[k] = text.charAt(offset + k);
                            }
                            writer.write(chunk, 0, count);
                            offset += count;
                        }
                        writer.flush();
                    } catch (Throwable ex) {
                        try {
                            throw ex;
                        } finally {
                            TaskScheduler.closeSuppressed(writer, ex);
                        }
                    }
                    writer.close();
                    return Unit.INSTANCE;
                // Takes the previous job out of the shared slot with getAndSet(null), so a
                // concurrent caller cannot also grab it. A JobChainTask is then launched with that
                // previous handle and the runner, and the code tries to publish the new job in the
                // slot.
                case 4: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    CoroutineUtils.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) first;
                    SingleJobRunner runner = (SingleJobRunner) second;
                    JobHandle previous = (JobHandle) runner.current.getAndSet(null);
                    AtomicReference current = runner.current;
                    Job job = ContextSwitcher.launch(scope, null, null, new JobChainTask(previous, runner, null, 22), 3);
                    // Install the new job only if no other job took the slot meanwhile
                    while (true) {
                        boolean installed;
                        if (current.compareAndSet(null, job)) {
                            installed = true;
                        } else {
                            // compareAndSet can fail because another job was present, and that job
                            // can be removed again before get runs. A null seen here means the
                            // slot is free, so the loop retries. A non-null value means another
                            // job holds the slot, and false is returned.
                            if (current.get() == null) {
                                continue;
                            }
                            installed = false;
                        }
                        return installed;
                    }
                }
                // Returns true only when the invoke argument is a PriorityRanked whose priority is
                // less than or equal to the captured one's. For example, 2 against 5 gives true, 5
                // against 2 gives false, and any other Ranked type gives false. Once the first
                // check passes, the captured object is cast without a check.
                case 5: {
                    CoroutineUtils.throwOnFailure(result);
                    Ranked dispatcher = (Ranked) first;
                    boolean outranked;
                    if (dispatcher instanceof PriorityRanked && ((PriorityRanked) dispatcher).priority <= ((PriorityRanked) (Ranked) second).priority) {
                        outranked = true;
                    } else {
                        outranked = false;
                    }

                    return outranked;
                }
                // Returns a new EditorSettings from copy with the captured String in the fourth
                // argument position. The trailing int mask is passed as it stands.
                case 7: {
                    EditorSettings settings = (EditorSettings) first;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    CoroutineUtils.throwOnFailure(result);
                    return EditorSettings.copy(settings, 0.0F, false, 0, (String) second, false, 0, false,
                                               false, false, 0.0F, 0.0F, 0.0F, false, false, false, false, false,
                                               false, false, 0.0F, 0.0F, 0, false, false, false, 0, false, false, false, 536870903
                    );
                }
                // Like the previous label, but only the Fontsize value is passed in its argument
                // position, with a different trailing mask.
                case 8: {
                    EditorSettings settings = (EditorSettings) first;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    CoroutineUtils.throwOnFailure(result);
                    return EditorSettings.copy(settings, 0.0F, false, 0, null, false, 0, false, false, false,
                                               0.0F, 0.0F, 0.0F, false, false, false, false, false, false, false, 0.0F, 0.0F,
                                               ((Fontsize) second).value, false, false, false, 0, false, false, false, 534773759
                    );
                }
                // Deletes the document behind the Uri and returns the Boolean outcome. If the Uri
                // maps to a local File, File.delete is used. Otherwise
                // DocumentsContract.deleteDocument is used with the resolver's ContentResolver.
                // The document source is cast to DocumentFileResolver, so any other source type
                // throws ClassCastException.
                case 9: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    CoroutineUtils.throwOnFailure(result);
                    DocumentSource documentSource = ((UriFetcher) first).source;
                    Uri uri = (Uri) second;
                    DocumentFileResolver resolver = (DocumentFileResolver) documentSource;
                    File file = DocumentFileResolver.toLocalFile(uri);
                    return file != null ? file.delete() : DocumentsContract.deleteDocument(resolver.contentResolver, uri);
                }
                // Decides whether the Uri is text in three steps. A MIME type starting with text/
                // returns true. Listed archive, PDF, package and media types return false.
                // Otherwise the first block of content is sniffed. For a null MIME type the prefix
                // checks are skipped. Any Exception, such as a failed lookup or open, gives false.
                case 10: {
                    Uri uri = (Uri) second;
                    ContentResolver target = (ContentResolver) first;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    CoroutineUtils.throwOnFailure(result);
                    try {
                        String contentType = target.getType(uri);
                        if (contentType != null && contentType.startsWith("text/"))
                            return true;
                        if (ValueUtils.sameType(contentType, "application/pdf")
                            || ValueUtils.sameType(contentType, "application/zip")
                            || ValueUtils.sameType(contentType, "application/vnd.android.package-archive")
                            || contentType != null && contentType.startsWith("image/")
                            || contentType != null && contentType.startsWith("video/")
                            || contentType != null && contentType.startsWith("audio/")
                        ) return false;
                        InputStream input = target.openInputStream(uri);
                        // A provider that returns no stream is treated as not text.
                        if (input == null)
                            return false;
                        // Sniff the first block: a NUL byte or too many control bytes means binary
                        boolean isText;
                        try {
                            byte[] buffer = new byte[4096];
                            int read = input.read(buffer);
                            // An empty stream, or a first read of zero bytes, counts as text.
                            if (read <= 0) {
                                isText = true;
                            } else {
                                int invalidBytes = 0;
                                boolean hasNul = false;
                                int i = 0;
                                while (i < read) {
                                    // Masking with 255 turns the signed byte into 0 to 255, so
                                    // bytes from 128 upward are compared as large values and not
                                    // as negatives.
                                    int byteValue = buffer[i] & 255;
                                    if (byteValue == 0) {
                                        hasNul = true;
                                        break;
                                    }
                                    // Tab, line feed and carriage return are allowed. Every other
                                    // byte below space, and every byte from 127 up, is counted as
                                    // invalid. Bytes of non-ASCII UTF-8 text therefore also add to
                                    // the count.
                                    if (byteValue != 9 && byteValue != 10 && byteValue != 13 && (' ' > byteValue || byteValue >= 127)) {
                                        invalidBytes++;
                                    }
                                    i++;
                                }
                                // Example: 100 bytes read with 29 invalid gives 0.29, which is
                                // text. With 30 invalid the ratio is 0.3, which is not below the
                                // limit, so the content counts as binary. Only the bytes from one
                                // read call are examined, and that read can return fewer than
                                // 4096.
                                isText = !hasNul && (float) invalidBytes / read < 0.3f;
                            }
                        } catch (Throwable readError) {
                            try {
                                throw readError;
                            } finally {
                                TaskScheduler.closeSuppressed(input, readError);
                            }
                        }
                        // Reached only when sniffing did not throw. On failure the stream was
                        // already closed with the error suppressed, and the outer catch turns that
                        // into false.
                        input.close();
                        return isText;
                    } catch (Exception ignored) {
                        return false;
                    }
                }
                // Copies the font at the content Uri into a cache file, builds a Typeface from the
                // file and converts it to a LoadedFontFamily. On success the copier's path and
                // state are updated and the family returned. Any Exception is printed,
                // FontResultFactory.create() is returned, and path and state keep their old
                // values.
                case 11: {
                    String path = (String) second;
                    Context context = ((CustomFontCopier) first).context;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    CoroutineUtils.throwOnFailure(result);
                    try {
                        // The cache name is fixed, so each load overwrites the previous copy. If
                        // openInputStream returns null, nothing is copied and the typeface is read
                        // from whatever file already sits at this path.
                        File fontFile = new File(context.getCacheDir(), "current_custom_font.ttf");
                        InputStream stream = context.getContentResolver().openInputStream(Uri.parse(path));
                        if (stream != null) {
                            try {
                                FileOutputStream output = new FileOutputStream(fontFile);
                                long value;
                                try {
                                    // The copy runs inside nested tries, so on failure the output
                                    // is closed first and then the input, each with the error
                                    // suppressed.
                                    value = ContextSwitcher.copyTo(stream, (OutputStream) output);
                                } catch (Throwable creator) {
                                    try {
                                        throw creator;
                                    } finally {
                                        TaskScheduler.closeSuppressed(output, creator);
                                    }
                                }
                                output.close();
                                new Long(value);
                            } catch (Throwable resolver) {
                                try {
                                    throw resolver;
                                } finally {
                                    TaskScheduler.closeSuppressed(stream, resolver);
                                }
                            }
                            stream.close();
                        }
                        // Runs only after both streams are closed, so the file is complete when
                        // the Typeface reads it.
                        Typeface typeface = Typeface.createFromFile(fontFile);
                        LoadedFontFamily canonical = ValueUtils.toLoadedFamily(typeface);
                        CustomFontCopier locator = (CustomFontCopier) first;
                        // Path and state are set together, after loading succeeded, so they always
                        // describe the same font.
                        locator.path = (String) second;
                        locator.state = canonical;
                        return canonical;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return FontResultFactory.create();
                    }
                }
                // Launches three PropertyTask children with indices 0, 1 and 2 into the scope.
                // They run concurrently, so launch order does not fix completion order.
                case 12:
                    CoroutineUtils.throwOnFailure(result);
                    ContextSwitcher.launch((CoroutineScope) first, (CoroutineContext) null,
                                           (CoroutineStart) null, new PropertyTask((PropertyHolder) second, (Continuation) null, 0), 3
                    );
                    ContextSwitcher.launch((CoroutineScope) first, (CoroutineContext) null,
                                           (CoroutineStart) null, new PropertyTask((PropertyHolder) second, (Continuation) null, 1), 3
                    );
                    ContextSwitcher.launch((CoroutineScope) first, (CoroutineContext) null,
                                           (CoroutineStart) null, new PropertyTask((PropertyHolder) second, (Continuation) null, 2), 3
                    );
                    return Unit.INSTANCE;
                // Runs a blocking call on the current thread while tied to the scope's job. A
                // BlockingEventLoop is registered as a completion handler on that job. States 0, 2
                // and 3 proceed to the call, and any other state goes to invalidState. An
                // InterruptedException from the call becomes a CancellationException that keeps
                // the interrupt as its cause.
                case 13: {
                    CoroutineScope suspended2 = (CoroutineScope) first;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    CoroutineUtils.throwOnFailure(result);

                    CoroutineContext context = suspended2.getCoroutineContext();
                    BlockingCall call = (BlockingCall) second;

                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        BlockingEventLoop eventLoop = new BlockingEventLoop();
                        // The handler is stored on the event loop, so clearInterrupt can use it
                        // after the call ends.
                        eventLoop.job = ComposeRuntime.invokeOnCompletion(ComposeRuntime.getJob(context), true, eventLoop);
                        AtomicIntegerFieldUpdater stateUpdater = BlockingEventLoop.atomicfu$handler$free;
                        while (true) {
                            int state = stateUpdater.get(eventLoop);
                            if (state != 0) {
                                if (state != 2 && state != 3) {
                                    BlockingEventLoop.invalidState(state);
                                    throw null;
                                }
                            } else if (!stateUpdater.compareAndSet(eventLoop, state, 0)) {
                                continue;
                            }
                            try {
                                return call.execute();
                            } finally {
                                // Runs whether execute returns or throws, so the interrupt
                                // bookkeeping is always cleared before the thread leaves this
                                // body.
                                eventLoop.clearInterrupt();
                            }
                        }
                    } catch (InterruptedException e) {
                        throw (new CancellationException("Blocking call was interrupted due to parent cancellation")).initCause(e);
                    }

                }
                // Enum compareTo follows declaration order. If the registry's state is INITIALIZED
                // or declared after it, the holder is added as its own observer. For any state
                // declared before INITIALIZED, the scope's context is cancelled and no observer is
                // added.
                case 14: {
                    CoroutineScope suspended2 = (CoroutineScope) first;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    CoroutineUtils.throwOnFailure(result);
                    Lifecycle lifecycle = (Lifecycle) second;
                    if (lifecycle.registry.state.compareTo(LifecycleState.INITIALIZED) >= 0) {
                        lifecycle.registry.addObserver(lifecycle);
                    } else {
                        ComposeRuntime.cancel(suspended2.getCoroutineContext(), null);
                    }

                    return Unit.INSTANCE;
                }
                // Walks the captured list by index. For an all-null list of size one or more, the
                // result ends with a single null entry added to the mutable list only if it held
                // none. An empty list leaves it unchanged. A non-null element calls
                // CollectionChecks.throwCountOverflow.
                case 15: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    CoroutineUtils.throwOnFailure(result);
                    ArrayList airLeft = (ArrayList) first;
                    MutableList airRight = (MutableList) second;
                    int size = airLeft.size();
                    for (int index = 0; index < size; ++index) {
                        if (airLeft.get(index) != null) {
                            CollectionChecks.throwCountOverflow();
                            return null;
                        }
                        if (!airRight.contains(null)) {
                            airRight.add(null);
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Acts only while the current anchor is Closed: it marks the animation visible and
                // snaps both axes to 0. In any other anchor the body does nothing.
                case 16: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    CoroutineUtils.throwOnFailure(result);
                    AnimationHost air = (AnimationHost) first;
                    if ((AnimationAnchor) air.state.currentAnchor.getValue() == AnimationAnchor.Closed) {
                        AnimationState animationState = (AnimationState) second;
                        animationState.visible.setValue(Boolean.TRUE);
                        animationState.x.snapTo(0.0F);
                        animationState.y.snapTo(0.0F);
                    }
                    return Unit.INSTANCE;
                }
                // Resets the shift manager only while the host reports active. An inactive host
                // leaves its state untouched.
                case 17: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    CoroutineUtils.throwOnFailure(result);
                    AnimationHost host = (AnimationHost) first;
                    if (host.isActive()) {
                        ShiftManager shiftManager = (ShiftManager) second;
                        ShiftManager defaultManager = ShiftManager.DEFAULT;
                        shiftManager.reset();
                    }
                    return Unit.INSTANCE;
                }
                // Takes the copy of the Uri from ContentCopyCache and wraps it in a list. It
                // returns the list from CollectionUtils.mapNotNull applied with a Transformer
                // built from two TransformStep instances, 14 and 15.
                case 18: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    CoroutineUtils.throwOnFailure(result);
                    DocumentSource throwable = ((UriHolder) first).source;
                    ArrayList copies = ListUtils.wrap(ContentCopyCache.copyOf((Uri) second));
                    Function1[] steps = new Function1[]{new TransformStep(14), new TransformStep(15)};
                    return CollectionUtils.mapNotNull((Iterable) copies, (Function1) (new Transformer(0, steps)));
                }
                // Assigns the captured lifecycle state to the holder, then calls refresh. No value
                // is returned to the caller.
                case 19: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    CoroutineUtils.throwOnFailure(result);
                    ValueHolder holder = (ValueHolder) first;
                    holder.state = (LifecycleState) second;
                    holder.refresh();
                    return Unit.INSTANCE;
                }
                // A null callback makes the body a no-op. Otherwise the callback receives the
                // state holder's value read at run time, not at creation time.
                case 20: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    CoroutineUtils.throwOnFailure(result);
                    Function1 callback = (Function1) first;
                    if (callback != null) {
                        ((Function1) callback).invoke(((AsyncState) ((MutableStateHolder) second).getValue()));
                    }
                    return Unit.INSTANCE;
                }
                // Installs the bootstrap archive in stages. It extracts into a fresh staging
                // directory next to the prefix, recreates symlinks listed in SYMLINKS.txt, then
                // deletes the old prefix and renames staging into its place. If extraction throws,
                // the old prefix stays as it was, and the leftover staging directory is deleted at
                // the start of the next run.
                case 21: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    CoroutineUtils.throwOnFailure(result);
                    ProgressReporter progressReporter = (ProgressReporter) first;
                    progressReporter.setTitle("Preparing extraction staging");
                    Marker marker = BootstrapLocator.marker;
                    File prefixDir = BootstrapPaths.prefix();
                    // For a prefix directory named usr, staging becomes usr.staging in the same
                    // parent. Sharing the parent keeps the final rename on one filesystem, which
                    // rename requires.
                    File stagingDir = FileUtils.resolveSibling(prefixDir, prefixDir.getName() + ".staging");
                    // Removes leftovers from an earlier attempt, so stale files never mix into the
                    // new tree.
                    if (stagingDir.exists()) {
                        FileUtils.deleteRecursively(stagingDir);
                    }
                    stagingDir.mkdirs();
                    progressReporter.setTitle("Extracting bootstrap");
                    // Link definitions are collected while entries are read, and links are created
                    // only after the archive is closed and every regular file is in place.
                    ArrayList symlinks = new ArrayList();
                    byte[] magic = ZipArchiveFile.ZIP_MAGIC;
                    // Configures the reader to use Unicode extra fields, to allow at most one disk
                    // and to use the builder's default charset.
                    ZipFileBuilder builder = new ZipFileBuilder();
                    builder.useUnicodeExtraFields = true;
                    builder.maxNumberOfDisks = 1L;
                    Charset defaultCharset = ZipFileBuilder.DEFAULT_CHARSET;
                    Charset previousDefault = builder.charsetDefault;
                    // If the class-wide default charset is null, the builder keeps its earlier
                    // default as the charset.
                    builder.charset = defaultCharset != null ? defaultCharset : previousDefault;
                    builder.charsetDefault = defaultCharset;
                    File bootstrapArchive = (File) second;
                    builder.origin = new FileOrigin(0, bootstrapArchive);
                    FileOrigin origin = builder.origin;
                    ZipArchiveFile zip = null;
                    if (origin != null) {
                        OpenOption[] options = builder.openOptions;
                        // An empty option list falls back to READ. These options are used only
                        // when opening split-archive parts.
                        if (options.length == 0) {
                            options = new OpenOption[]{StandardOpenOption.READ};
                        }
                        if (origin != null) {
                            Path path = origin.getPath();
                            long maxDisks = builder.maxNumberOfDisks;
                            FileChannel channel = FileChannel.open(path, StandardOpenOption.READ);
                            SeekableByteChannel archiveChannel;
                            try {
                                // Read the disk count from the end-of-central-directory record
                                long diskCount;
                                if (ZipArchiveFile.isZip64(channel)) {
                                    // Reads a 4-byte little-endian field 16 bytes past the
                                    // channel's current position. Masking with 0xffffffffL keeps
                                    // the value unsigned, so a top bit set gives a large positive
                                    // count instead of a negative one.
                                    channel.position(channel.position() + 16L);
                                    ByteBuffer buffer = ByteBuffer.allocate(4);
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ComposeRuntime.readFully(channel, buffer);
                                    ((Buffer) buffer).flip();
                                    diskCount = buffer.getInt() & 0xffffffffL;
                                } else {
                                    channel.position(channel.position() + 4L);
                                    ByteBuffer buffer = ByteBuffer.allocate(2);
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ComposeRuntime.readFully(channel, buffer);
                                    ((Buffer) buffer).flip();
                                    // Here the 2-byte field is read as unsigned and 1 is added, so
                                    // a stored 0 gives a count of 1, meaning a single disk.
                                    diskCount = (buffer.getShort() & 0xffff) + 1;
                                }
                                // The limit is the builder's maxNumberOfDisks, capped at
                                // Integer.MAX_VALUE. With the 1 set above, a count of 2 throws
                                // "Too many disks for zip archive, max=1 actual=2".
                                if (diskCount > Math.min(maxDisks, 2147483647L)) {
                                    throw new IOException("Too many disks for zip archive, max="
                                            + Math.min(maxDisks, 2147483647L) + " actual=" + diskCount);
                                }
                                // A single-disk archive keeps the already open channel, so no
                                // second open is needed.
                                if (diskCount <= 1L) {
                                    archiveChannel = channel;
                                } else {
                                    channel.close();
                                    Path parent = path.getParent();
                                    String baseName = FileNames.baseName(Objects.toString(path.getFileName(), null));
                                    // One path per disk index from 0 to diskCount-1 is built by
                                    // SplitPathMapper from the base name and parent. All of them
                                    // are opened together as one channel with the chosen options.
                                    archiveChannel = SplitChannels.open(IntStream.range(0, (int) diskCount)
                                            .mapToObj(new SplitPathMapper(diskCount, path, parent, baseName)).collect(Collectors.toList()),
                                            options);
                                }
                            } catch (Throwable e) {
                                // Any failure while probing closes the probe channel quietly and
                                // rethrows the original error.
                                if (channel != null) {
                                    try {
                                        channel.close();
                                    } catch (Exception ignored) {}
                                }
                                throw e;
                            }
                            String archiveName = path.toString();
                            zip = new ZipArchiveFile(archiveChannel, archiveName, builder.charset, builder.useUnicodeExtraFields);
                        } else {
                            Preconditions.fail("origin == null");
                        }
                    } else {
                        Preconditions.fail("origin == null");
                    }
                    try {
                        Enumeration enumeration = Collections.enumeration(zip.entries);
                        ArrayList entries = Collections.list(enumeration);
                        // total and done drive the progress display. For 3 entries it reports
                        // (1,3), (2,3) and (3,3). SYMLINKS.txt is counted too, because done is
                        // increased before the name check.
                        long total = entries.size();
                        int size = entries.size();
                        long done = 0L;
                        int index = 0;
                        while (index < size) {
                            Object next = entries.get(index);
                            index++;
                            ZipEntryInfo entry = (ZipEntryInfo) next;
                            String entryName = entry.getName();
                            done += 1L;
                            progressReporter.setTitle(entryName);
                            progressReporter.setProgress(done, total);
                            // SYMLINKS.txt is never written to disk. Each non-blank, non-comment
                            // line is split at the separator into at most two parts. The first
                            // part is kept as the link target and the second as the link path. A
                            // line without the separator is logged and skipped.
                            if (entryName.equals("SYMLINKS.txt")) {
                                BufferedReader symlinkReader = new BufferedReader(new InputStreamReader(zip.openEntry(entry), CharsetHolder.charset), 8192);
                                String symlinkText;
                                try {
                                    symlinkText = Spacer.readAll(symlinkReader);
                                } catch (Throwable symlinkMapping) {
                                    try {
                                        throw symlinkMapping;
                                    } finally {
                                        TaskScheduler.closeSuppressed(symlinkReader, symlinkMapping);
                                    }
                                }

                                symlinkReader.close();

                                for (String symlinkLine : (List<String>) StringUtils.splitLines(symlinkText)) {
                                    if (!StringUtils.isBlankOrComment(symlinkLine)) {
                                        List symlinkParts = StringUtils.split(symlinkLine, new String[]{"\u2190"}, 2);
                                        if (symlinkParts.size() == 2) {
                                            symlinks.add(new Pair(symlinkParts.get(0), symlinkParts.get(1)));
                                        } else {
                                            Log.w("Terminal", "Malformed SYMLINKS.txt line: " + symlinkLine);
                                        }
                                    }
                                }
                                continue;
                            }

                            // The entry path is canonicalized before the containment check, so a
                            // name that climbs out of the staging directory, such as one with
                            // parent steps, is logged and skipped.
                            File targetFile = FileUtils.resolve(stagingDir, entryName);
                            File canonicalTarget = FileUtils.canonical(targetFile);
                            if (!FileUtils.isInside(canonicalTarget, stagingDir)) {
                                Log.w("Terminal", "Skipping unsafe entry path: " + entryName);
                                continue;
                            }

                            // Directory entries only create directories, including any missing
                            // parents, and write no data.
                            if (entry.isDirectory()) {
                                Files.createDirectories(canonicalTarget.toPath());
                                continue;
                            }

                            // Unix mode lives in the upper 16 bits of the external attributes
                            int posixMode = entry.platform == 3 ? (int) (entry.externalAttributes >> 16 & 65535L) : 0;
                            // Entries whose Unix file-type bits mark a symbolic link are skipped,
                            // so links come only from SYMLINKS.txt.
                            if ((posixMode & 0xf000) == 40960)
                                continue;

                            // Parents are created here because a file entry can come before its
                            // directory entry, or have none.
                            File targetParent = canonicalTarget.getParentFile();
                            if (targetParent != null) {
                                Files.createDirectories(targetParent.toPath());
                            }

                            InputStream entryInput = zip.openEntry(entry);
                            try {
                                // REPLACE_EXISTING lets a repeated entry name overwrite the
                                // earlier copy instead of failing because the file already exists.
                                Files.copy(entryInput, canonicalTarget.toPath(), StandardCopyOption.REPLACE_EXISTING);
                            } catch (Throwable copyError) {
                                try {
                                    throw copyError;
                                } finally {
                                    TaskScheduler.closeSuppressed(entryInput, copyError);
                                }
                            }

                            entryInput.close();
                            // Mode bits are applied after the content is written. Entries not made
                            // on a Unix host pass 0 as the mode.
                            FileModes.applyMode(canonicalTarget, entry.platform != 3 ? 0 : (int) (entry.externalAttributes >> 16 & 65535L), entryName);
                        }
                    } catch (Throwable zipError) {
                        try {
                            throw zipError;
                        } finally {
                            TaskScheduler.closeSuppressed(zip, zipError);
                        }
                    }
                    zip.close();

                    // Each link is resolved inside staging after a leading "./" is removed. Links
                    // whose canonical path falls outside staging are skipped without a log.
                    progressReporter.setTitle("Replaying symlinks");
                    int symlinkCount = symlinks.size();
                    int symlinkIndex = 0;
                    while (symlinkIndex < symlinkCount) {
                        Pair symlinkPair = (Pair) symlinks.get(symlinkIndex);
                        symlinkIndex++;
                        String symlinkTarget = (String) symlinkPair.component1();
                        String symlinkPath = StringUtils.removePrefix((String) symlinkPair.component2(), "./");
                        File symlinkFile = FileUtils.canonical(FileUtils.resolve(stagingDir, symlinkPath));
                        if (!FileUtils.isInside(symlinkFile, stagingDir)) {
                            continue;
                        }

                        File symlinkParent = symlinkFile.getParentFile();
                        if (symlinkParent != null) {
                            Files.createDirectories(symlinkParent.toPath());
                        }

                        // NOFOLLOW_LINKS makes the check see an existing link itself, even a
                        // dangling one, so that link is deleted instead of its target. Symlink
                        // creation fails when the path already exists.
                        if (Files.exists(symlinkFile.toPath(), new LinkOption[]{LinkOption.NOFOLLOW_LINKS})) {
                            Files.delete(symlinkFile.toPath());
                        }

                        try {
                            // A failed link is logged and the loop goes on, so one bad link does
                            // not stop the install.
                            Os.symlink(symlinkTarget, symlinkFile.getAbsolutePath());
                        } catch (Exception e) {
                            Log.w("Terminal", "Failed to symlink " + symlinkFile.getAbsolutePath() + " -> " + symlinkTarget + ": " + e.getMessage());
                        }
                    }

                    progressReporter.setTitle("Swapping staging into prefix");
                    // The old prefix is deleted first because renaming onto an existing non-empty
                    // directory fails.
                    if (prefixDir.exists()) {
                        FileUtils.deleteRecursively(prefixDir);
                    }

                    Os.rename(stagingDir.getAbsolutePath(), prefixDir.getAbsolutePath());
                    progressReporter.setTitle("Bootstrap installed successfully");
                    return Unit.INSTANCE;
                }
                // Returns a new HolderResult that keeps the name and flag from the invoke argument
                // and takes the count from the captured holder.
                case 22: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    CoroutineUtils.throwOnFailure(result);
                    HolderResult previousResult = (HolderResult) first;
                    return new HolderResult(previousResult.name, ((CountHolder) second).count, previousResult.flag);
                }
                // Converts the largest possible packed size to pixels. It launches a
                // DoubleTapHandler for the x axis when the x limit is non-zero and one for y when
                // the y limit is non-zero, so zero, one or two children start.
                case 23: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    CoroutineUtils.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) first;
                    long limit = ((CanvasHost) second).sizeProvider.toPixels(PackedFloats.pack(Float.MAX_VALUE, Float.MAX_VALUE));
                    if (Offsets.getX(limit) != 0.0F) {
                        ContextSwitcher.launch(scope, null, null, new DoubleTapHandler((CanvasHost) second, limit, null, 2), 3);
                    }
                    if (Offsets.getY(limit) != 0.0F) {
                        ContextSwitcher.launch(scope, null, null, new DoubleTapHandler((CanvasHost) second, limit, null, 3), 3);
                    }
                    return Unit.INSTANCE;
                }

            }
            // Fallback popup body, used by label 6 and any other label without a case. It acts
            // only when the controller is enabled and either the popup is not showing or its
            // visible state is false. For example, an enabled popup that is showing and visible is
            // left alone.
            editor = (PopupController) second;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            CoroutineUtils.throwOnFailure(result);
            TextRangeHolder holder = (TextRangeHolder) first;
            if (((PopupController) editor).enabled && (!((PopupController) editor).popup.isShowing() || !(Boolean) ((PopupController) editor).visibleState.getValue())) {
                // A null range dismisses the popup. A non-null range shows it anchored to that
                // range.
                TextRange paint = holder.range;
                if (paint == null) {
                    ((PopupController) editor).dismiss(null,null);
                } else {
                    ((PopupController) editor).show(paint);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    // Used for labels whose body needs the invoke argument. first stays null until create assigns
    // it. The arity of 2 matches the two parameters of invoke.
    public MultiTaskSuspendLambda(Object second, Continuation continuation,int label) {
        super(2,continuation);
        this.label = label;
        this.second = second;
    }

    // Used for labels that capture both objects up front. Any later invoke argument is ignored by
    // create for these labels.
    public MultiTaskSuspendLambda(Object first, Object second, Continuation continuation,int label) {
        super(2,continuation);
        this.label = label;
        this.first = first;
        this.second = second;
    }

}
