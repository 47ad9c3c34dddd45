/*
 * Checks how lspJson encodes and decodes protocol types, with no server involved. Untagged OneOf
 * unions must pick their side from the JSON's shape, TextEdit and ResourceOperation subtypes must
 * be chosen by their members or kind, diagnostic reports and progress values must be chosen by
 * kind, and messages must keep an explicit null result. The decode and encode helpers pass a
 * reified type to serializer<T>(), so nested generic types such as List<OneOf<…>> get a complete
 * serializer.
 */
package com.telmevel.lsp

import com.telmevel.lsp.capabilities.ServerCapabilities
import com.telmevel.lsp.internal.lspJson
import com.telmevel.lsp.types.OneOf
import com.telmevel.lsp.types.asLeft
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The wire rules the engine rests on: union shapes, kind-keyed types, text edits, null results. */
class ProtocolJsonTest {
    private inline fun <reified T> decode(text: String): T = lspJson.decodeFromString(serializer<T>(), text)
    private inline fun <reified T> encode(value: T): String = lspJson.encodeToString(serializer<T>(), value)

    /**
     * One range literal is shared by the edit and link fixtures below.
     */
    private val range = """{"start":{"line":0,"character":1},"end":{"line":0,"character":2}}"""

    @Test
    fun unionsPickTheSideByShape() {
        // The first entry has a string command, so it is a Command. The second has a kind and an
        // object command, so it is a CodeAction.
        val answers = decode<List<OneOf<Command, CodeAction>>>(
            """[{"title":"a","command":"run"},{"title":"b","kind":"quickfix","command":{"title":"b","command":"fix"}}]"""
        )
        assertEquals("run", (answers[0] as OneOf.Left).value.command)
        assertEquals("fix", (answers[1] as OneOf.Right).value.command!!.command)

        // A JSON string selects the String side and a bare boolean selects Boolean over the
        // HoverOptions object.
        assertEquals(OneOf.Right("x"), decode<OneOf<Int, String>>("\"x\""))
        assertEquals(OneOf.Left(true), decode<OneOf<Boolean, HoverOptions>>("true"))
        val codeActions = decode<ServerCapabilities>(
            """{"codeActionProvider":{"documentation":[{"kind":"quickfix","command":{"title":"a","command":"x"}},{"kind":"refactor","command":{"title":"b","command":"y"}}]}}"""
        ).codeActionProvider as OneOf.Right
        assertEquals(listOf("x", "y"), codeActions.value.documentation!!.map { it.command.command })
        // targetUri and targetSelectionRange exist only on LocationLink, so the list decodes as
        // the Right side.
        val links = decode<OneOf<List<Location>, List<LocationLink>>>(
            """[{"targetUri":"u","targetRange":$range,"targetSelectionRange":$range}]"""
        )
        assertEquals("u", (links as OneOf.Right).value.single().targetUri)
    }

    @Test
    fun textEditsAndResourceOperationsAreKeyedByTheirMembers() {
        // The entry with annotationId becomes an AnnotatedTextEdit. Encoding the plain edit must
        // write only range and newText, with no added keys.
        val edits = decode<List<TextEdit>>("""[{"range":$range,"newText":"a"},{"range":$range,"newText":"b","annotationId":"n"}]""")
        assertEquals("n", (edits[1] as AnnotatedTextEdit).annotationId)
        assertEquals("""{"range":$range,"newText":"a"}""", encode(edits[0]))

        val edit = decode<WorkspaceEdit>(
            """{"documentChanges":[{"kind":"rename","oldUri":"a","newUri":"b"},{"textDocument":{"uri":"c","version":1},"edits":[]}]}"""
        )
        // An entry with kind "rename" is a resource operation on the Right side; textDocument plus
        // edits is a text document edit on the Left side.
        assertEquals("b", ((edit.documentChanges!![0] as OneOf.Right).value as RenameFile).newUri)
        assertEquals("c", (edit.documentChanges!![1] as OneOf.Left).value.textDocument.uri)
        // Both sides are parsed before comparison, so key order does not matter here, unlike the
        // exact string checks elsewhere.
        assertEquals(
            lspJson.parseToJsonElement("""{"kind":"create","uri":"n"}"""),
            lspJson.parseToJsonElement(encode<ResourceOperation>(CreateFile("n")))
        )

        val related = decode<RelatedFullDocumentDiagnosticReport>("""{"kind":"full","items":[],"relatedDocuments":{"b":{"kind":"unchanged","resultId":"2"}}}""")
        // A related document with kind "unchanged" decodes to the Right side of the report union.
        assertEquals("2", (related.relatedDocuments!!.getValue("b") as OneOf.Right).value.resultId)
        assertEquals("""{"kind":"unchanged","resultId":"2"}""", encode(UnchangedDocumentDiagnosticReport("2")))

        val end = decode<ProgressParams>("""{"token":1,"value":{"kind":"end","message":"done"}}""")
        // A progress value with kind "end" decodes to WorkDoneProgressEnd on the Left side.
        assertEquals(WorkDoneProgressEnd("done"), (end.value as OneOf.Left).value)
    }

    @Test
    fun messagesKeepNullResultsAndFormattingOptionsKeepExtraKeys() {
        // An exact string check: a null result must be written as "result":null rather than
        // dropped, and the Int id from asLeft is written as a number.
        assertEquals("""{"id":1,"result":null,"jsonrpc":"2.0"}""", encode<Message>(ResponseMessage(1.asLeft(), JsonNull)))
        val request = decode<Message>("""{"jsonrpc":"2.0","id":"7","method":"workspace/configuration","params":{"items":[]}}""")
        // A string id stays a string on the Right side, even though it holds digits.
        assertEquals(OneOf.Right("7"), (request as RequestMessage).id)

        // Extra formatting keys go into properties. They are written next to the fixed fields and
        // come back into properties when decoded.
        val options = FormattingOptions(2, false) { properties["semicolons"] = JsonPrimitive("remove") }
        val text = lspJson.encodeToString(FormattingOptionsSerializer, options)
        assertTrue(text.contains(""""semicolons":"remove"""") && text.contains(""""tabSize":2"""))
        assertEquals(JsonPrimitive("remove"), lspJson.decodeFromString(FormattingOptionsSerializer, text).properties["semicolons"])
    }
}
