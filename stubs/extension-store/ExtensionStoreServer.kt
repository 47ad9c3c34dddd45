// Stand-in for the extension store's hosts (the store index and the releases API of the extensions'
// repositories), compiled with the tests that start it. It serves on 127.0.0.1 what it builds from the
// sample extensions in stubs/extension-store/extensions: each one's graph, made with the node graph,
// zipped as a repository archive per version.
package com.telmevel.stubs.extensionstore

import androidx.compose.ui.geometry.Offset
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.telmevel.extension.nodegraph.EXTENSION_GRAPH_FILE
import com.telmevel.extension.nodegraph.MetadataExtension
import com.telmevel.extension.nodegraph.MetadataNode
import com.telmevel.extension.nodegraph.createInitialGraph
import com.telmevel.nodegraph.GraphState
import com.telmevel.nodegraph.NodeRegistry
import com.telmevel.nodegraph.extension.builtin.BuiltinExtension
import com.telmevel.nodegraph.extension.builtin.PrintNode
import com.telmevel.nodegraph.extension.builtin.StartNode
import com.telmevel.nodegraph.instantiate
import com.telmevel.nodegraph.toBytes
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.Properties
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

class ExtensionStoreServer(source: File = File("stubs/extension-store/extensions")) : AutoCloseable {
    private class Sample(val id: String, val properties: Properties) {
        val submodule: String = properties.getProperty("submodule")
        val versions: List<String> = properties.getProperty("versions").split(',')
    }

    private val samples = source.listFiles { f -> f.name.endsWith(".properties") }!!.sortedBy { it.name }.map { file ->
        Sample(file.name.removeSuffix(".properties"), Properties().apply { file.reader().use(::load) })
    }

    /** The version the index lists, by extension id: at first each one's first version. */
    private val released = samples.associate { it.id to it.versions.first() }.toMutableMap()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
    }

    /** Lists [version] of extension [id] in the index from now on. */
    fun release(id: String, version: String) {
        require(version in samples.first { it.id == id }.versions)
        released[id] = version
    }

    override fun close() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val release = Regex("/repos/([^/]+/[^/]+)/(releases/tags|zipball)/([^/]+)").matchEntire(path)
        val sample = release?.let { match -> samples.find { it.submodule == match.groupValues[1] } }
        val body: ByteArray? = when {
            path == "/extensions/index.json" -> buildJsonObject {
                samples.forEach { putJsonObject(it.id) { put("submodule", it.submodule); put("version", released[it.id]) } }
            }.toString().toByteArray()
            sample == null || release.groupValues[3] !in sample.versions -> null
            // The archive bytes go out directly with status 200, whereas GitHub answers the
            // zipball endpoint with a redirect to its download host.
            release.groupValues[2] == "zipball" -> archive(sample, release.groupValues[3])
            else -> buildJsonObject {
                val tag = release.groupValues[3]
                put("tag_name", tag)
                // These are fixed here, prerelease false and no assets, whereas GitHub reports
                // each release's own flag, assets and many more fields.
                put("prerelease", false)
                put("assets", JsonArray(emptyList()))
                // No path this server answers matches tarball, so following this URL gets 404,
                // unlike GitHub.
                put("tarball_url", JsonPrimitive("$url/repos/${sample.submodule}/tarball/$tag"))
                put("zipball_url", JsonPrimitive("$url/repos/${sample.submodule}/zipball/$tag"))
            }.toString().toByteArray()
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        exchange.responseHeaders["Content-Length"] = body.size.toString()
        if (exchange.requestMethod == "HEAD") {
            exchange.sendResponseHeaders(200, -1)
        } else {
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.write(body)
        }
    }

    /** The repository archive of [sample] at [version]: its graph under one top-level folder. */
    private fun archive(sample: Sample, version: String): ByteArray {
        val state = GraphState(NodeRegistry().apply { install(BuiltinExtension, MetadataExtension) })
        state.createInitialGraph()
        val metadata = state.nodes.first { it.definitionKey == MetadataNode.key }
        val values = mapOf(
            "Id" to sample.id, "Name" to sample.properties.getProperty("name"), "Version" to version,
            "Description" to sample.properties.getProperty("description"), "Author" to sample.properties.getProperty("author"),
        )
        metadata.pins.forEach { pin -> values[pin.label]?.let { state.pinValues[pin.id] = it } }
        state.instantiate(PrintNode, Offset(state.nodeWidth * 2, 0f))
        val print = state.nodes.first { it.definitionKey == PrintNode.key }
        val start = state.nodes.first { it.definitionKey == StartNode.key }
        state.connect(start.pins.first { it.label == "Then" }.id, print.pins.first { it.label == "Exec" }.id)
        state.pinValues[print.pins.first { it.label == "Text" }.id] = "${sample.properties.getProperty("greeting")} $version"

        // GitHub names this top folder from owner, repository and the commit's short hash, not the
        // version.
        val root = sample.submodule.replace('/', '-') + "-" + version + "/"
        return ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { zip ->
                zip.putNextEntry(ZipEntry(root))
                zip.putNextEntry(ZipEntry(root + EXTENSION_GRAPH_FILE))
                zip.write(state.toBytes())
                zip.closeEntry()
            }
        }.toByteArray()
    }
}
