/*
 * JNI binding of one tree-sitter grammar: com.telmevel.languages.<LANG>.TreeSitter<CLASS>.language()
 * returns the grammar's TSLanguage pointer, which ktreesitter's Language(Long) takes.
 * Built once per grammar by tools/tree-sitter-grammars.sh with -DLANG=<lang> -DCLASS=<Class>,
 * together with that grammar's parser.c (and scanner.c).
 */
#include <jni.h>

typedef struct TSLanguage TSLanguage;

#define GRAMMAR_(lang) tree_sitter_##lang
#define GRAMMAR(lang) GRAMMAR_(lang)
#define BINDING_(lang, cls) Java_com_telmevel_languages_##lang##_TreeSitter##cls##_language
#define BINDING(lang, cls) BINDING_(lang, cls)

const TSLanguage *GRAMMAR(LANG)(void);

JNIEXPORT jlong JNICALL BINDING(LANG, CLASS)(JNIEnv *env, jclass clazz) {
    (void) env;
    (void) clazz;
    return (jlong) GRAMMAR(LANG)();
}
