/*
 * Holds one language's tree-sitter queries and closes them together. Only highlights is required;
 * the other five may be null. The constructor scans the locals query's capture names and sorts the
 * recognized local-scope names into sets for later lookup. close shuts every non-null query and
 * reports failures only after all have been tried, while equals, hashCode and toString treat the
 * instance as a value over its name, queries and capture spec.
 */
package unnamed;

import io.github.treesitter.ktreesitter.Query;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class LanguageQueries implements AutoCloseable {
    public final String languageName;
    public final Query highlights;
    public final Query indents;
    public final Query folds;
    public final Query locals;
    public final Query injections;
    public final Query tags;
    public final LocalsCaptureSpec localsCaptureSpec;
    /**
     * Each set holds at most one name, the exact capture name it matches, so an empty set means
     * the locals query lacks that capture.
     */
    public final LinkedHashSet localDefinitions = new LinkedHashSet();
    public final LinkedHashSet localReferences = new LinkedHashSet();
    public final LinkedHashSet localScopes = new LinkedHashSet();
    public final LinkedHashSet localScopeMembers = new LinkedHashSet();
    public final LinkedHashSet localDefinitionValues = new LinkedHashSet();

    public LanguageQueries(String languageName, Query highlights, Query indents, Query folds, Query locals, Query injections, Query tags) {
        this.languageName = languageName;
        this.highlights = highlights;
        this.indents = indents;
        this.folds = folds;
        this.locals = locals;
        this.injections = injections;
        this.tags = tags;
        // The capture spec is always DEFAULT here and is not a constructor argument.
        this.localsCaptureSpec = LocalsCaptureSpec.DEFAULT;
        if (locals != null) {
            // Capture names are matched exactly; a name outside the five listed is ignored, and
            // with no locals query all five sets stay empty.
            for (String captureName : locals.getCaptureNames()) {
                switch (captureName) {
                    case "local.definition":
                        this.localDefinitions.add(captureName);
                        break;
                    case "local.reference":
                        this.localReferences.add(captureName);
                        break;
                    case "local.scope":
                        this.localScopes.add(captureName);
                        break;
                    case "local.definition-value":
                        this.localDefinitionValues.add(captureName);
                        break;
                    case "local.scope.members":
                        this.localScopeMembers.add(captureName);
                        break;
                }
            }
        }
    }

    @Override
    public final void close() {
        // Null queries are dropped before closing.
        ArrayList queries = ArraysKt.filterNotNull(new Query[]{this.highlights, this.indents, this.folds, this.locals, this.injections, this.tags});
        Iterator iterator = queries.iterator();

        // Close every query, collecting failures so that one failing query does not skip the rest.
        Throwable errorAccumulator = null;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            Query query = (Query) element;
            try {
                query.close();
            } catch (Throwable cause) {
                if (errorAccumulator == null) {
                    errorAccumulator = cause;
                } else {
                    ExceptionsKt.addSuppressed(errorAccumulator, cause);
                }
            }
        }

        if (errorAccumulator != null) {
            // The first failure is rethrown with the later ones attached as suppressed, so none
            // are lost.
            throw sneakyThrow(errorAccumulator);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LanguageQueries)) {
            return false;
        } else {
            LanguageQueries that = (LanguageQueries)other;
            // languageName must be non-null, or this call throws NullPointerException.
            if (!this.languageName.equals(that.languageName)) {
                return false;
            } else if (this.highlights != that.highlights) {
                return false;
            } else if (!Intrinsics.areEqual(this.indents, that.indents)) {
                return false;
            } else if (!Intrinsics.areEqual(this.folds, that.folds)) {
                return false;
            } else if (!Intrinsics.areEqual(this.locals, that.locals)) {
                return false;
            } else if (!Intrinsics.areEqual(this.injections, that.injections)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tags, that.tags)) {
                return false;
            } else {
                // The capture spec is compared by identity.
                return this.localsCaptureSpec == that.localsCaptureSpec;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines fields with the usual multiply-by-31 scheme, counting a null optional query as
        // 0; languageName and highlights must be non-null.
        int result = languageName.hashCode();
        result = result * 31 + highlights.hashCode();
        result = result * 31 + (indents != null ? indents.hashCode() : 0);
        result = result * 31 + (folds != null ? folds.hashCode() : 0);
        result = result * 31 + (locals != null ? locals.hashCode() : 0);
        result = result * 31 + (injections != null ? injections.hashCode() : 0);
        result = result * 31 + (tags != null ? tags.hashCode() : 0);
        return result * 31 + localsCaptureSpec.hashCode();
    }

    @Override
    public String toString() {
        return "LanguageQueries(languageName=" + this.languageName + ", highlights=" + this.highlights + ", indents=" + this.indents + ", folds=" + this.folds + ", locals=" + this.locals + ", injections=" + this.injections + ", tags=" + this.tags + ", localsCaptureSpec=" + this.localsCaptureSpec + ")";
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is never checked, so any Throwable leaves unchanged;
        // the return type lets callers write throw in front so the compiler sees that branch end.
        throw (T) thrown;
    }
}
