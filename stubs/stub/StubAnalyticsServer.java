// Stub analytics server: a small stand-in for the analytics server, which can't be had here. It
// checks each request that ReportClient sends and computes its reply from it; it stores nothing.
package stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.Function;
import java.util.zip.GZIPInputStream;

/**
 * Listens on 127.0.0.1: POST /crashes takes a gzip JSON array of crash reports, PUT /traces a
 * gzip JSON trace. Each request body and its reply is printed.
 */
public final class StubAnalyticsServer {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    /** The error code of a trace without a name. */
    private static final int ERROR_NO_NAME = 1;

    private final PrintStream out;
    private final String baseUrl;

    private StubAnalyticsServer(PrintStream out, String baseUrl) {
        this.out = out;
        this.baseUrl = baseUrl;
    }

    /** Argument: the port to listen on. */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), System.out);
        System.out.println("Stub analytics server on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the server on the given port, 0 for a free one, printing to out. */
    public static HttpServer start(int port, PrintStream out) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubAnalyticsServer stub =
            new StubAnalyticsServer(out, "http://127.0.0.1:" + server.getAddress().getPort());
        server.createContext("/crashes", exchange -> stub.handle(exchange, "POST", stub::answerCrashes));
        server.createContext("/traces", exchange -> stub.handle(exchange, "PUT", stub::answerTrace));
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange, String method, Function<JsonNode, JsonNode> answer)
        throws IOException {
        try {
            String request = exchange.getRequestMethod() + " " + exchange.getRequestURI();
            if (!method.equals(exchange.getRequestMethod())) {
                out.println(request + ": refused, only " + method + " is served here");
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            String body;
            JsonNode reply;
            try (InputStream in = new GZIPInputStream(exchange.getRequestBody())) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                reply = answer.apply(MAPPER.readTree(body));
            } catch (IOException ex) {
                out.println(request + ": unreadable body, " + ex);
                exchange.sendResponseHeaders(400, -1);
                return;
            }
            byte[] bytes = MAPPER.writeValueAsBytes(reply);
            out.println(request + " " + body);
            out.println("reply " + reply);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
        } finally {
            exchange.close();
        }
    }

    /**
     * One reply per report, in order: OK with a new id and its upload URL when the report has a
     * type, a crash log and a count of at least one; else INVALID.
     */
    private JsonNode answerCrashes(JsonNode reports) {
        ArrayNode replies = MAPPER.createArrayNode();
        for (JsonNode report : reports) {
            boolean valid = !report.path("type").asText("").isBlank()
                && !report.path("crashLog").asText("").isBlank()
                && report.path("count").asInt() >= 1;
            String id = valid ? UUID.randomUUID().toString() : "";
            replies.addObject()
                   .put("status", valid ? "OK" : "INVALID")
                   .put("id", id)
                   .put("upload_url", valid ? baseUrl + "/uploads/" + id : "");
        }
        return replies;
    }

    /** No errors for a trace with a name. */
    private JsonNode answerTrace(JsonNode trace) {
        ObjectNode reply = MAPPER.createObjectNode();
        ArrayNode errors = reply.putArray("errors");
        if (trace.path("name").asText("").isBlank()) {
            errors.add(ERROR_NO_NAME);
        }
        return reply;
    }
}
