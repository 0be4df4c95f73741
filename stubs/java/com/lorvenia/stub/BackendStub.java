/*
 * Stand-in for the document-processing back end, which can't be had here. It serves the nine
 * operations of com.lorvenia at POST /graphql, runs them with graphql-java against
 * stubs/schema.graphqls, and keeps all state in memory. Workflows are loaded from
 * stubs/workflows.json. The workflow's processing and model prediction are plain stand-ins; PDF
 * extraction is real (PDFBox and tabula-java).
 */
package com.lorvenia.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import graphql.ExecutionInput;
import graphql.GraphQL;
import graphql.GraphQLContext;
import graphql.GraphQLException;
import graphql.schema.Coercing;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLScalarType;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Stream;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.text.PDFTextStripper;
import technology.tabula.ObjectExtractor;
import technology.tabula.Page;
import technology.tabula.PageIterator;
import technology.tabula.RectangularTextContainer;
import technology.tabula.Table;
import technology.tabula.extractors.BasicExtractionAlgorithm;

public final class BackendStub {
  private static final Gson GSON = new GsonBuilder().serializeNulls()
      .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

  private final HttpServer server;
  private final GraphQL graphQL;
  private final List<Map<String, Object>> workflows;
  private final Map<Integer, Map<String, Object>> submissions = new TreeMap<>();
  private final Map<String, Map<String, Object>> jobs = new HashMap<>();
  private final Map<String, Map<String, Object>> answersByDuplicationId = new HashMap<>();

  public static void main(String[] args) throws IOException {
    int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "8080"));
    System.out.println("Stand-in back end serving " + start(port).url());
  }

  /** Starts the stand-in on localhost; port 0 takes a free port. */
  public static BackendStub start(int port) throws IOException {
    return new BackendStub(port);
  }

  private BackendStub(int port) throws IOException {
    Map<String, Object> file = GSON.fromJson(resource("/workflows.json"),
        new TypeToken<Map<String, Object>>() {}.getType());
    workflows = (List<Map<String, Object>>) file.get("workflows");
    workflows.forEach(w -> w.replaceAll((k, v) -> v instanceof Long ? ((Long) v).intValue() : v));
    workflows.sort((a, b) -> Integer.compare((Integer) a.get("id"), (Integer) b.get("id")));
    Coercing<Object, String> jsonText = new Coercing<Object, String>() {
      @Override
      public String serialize(Object value, GraphQLContext context, Locale locale) {
        return value.toString();
      }
    };
    RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
        .scalar(GraphQLScalarType.newScalar().name("JSONString").coercing(jsonText).build())
        .type("Query", t -> t
            .dataFetcher("workflows", this::workflows)
            .dataFetcher("submission", env -> submissions.get(env.<Integer>getArgument("id")))
            .dataFetcher("submissions", this::submissions)
            .dataFetcher("job", env -> jobs.get(env.<String>getArgument("id"))))
        .type("Mutation", t -> t
            .dataFetcher("workflowSubmission", this::workflowSubmission)
            .dataFetcher("updateSubmission", this::updateSubmission)
            .dataFetcher("pdfExtraction", this::pdfExtraction)
            .dataFetcher("modelPredict", this::modelPredict))
        .build();
    graphQL = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(
        new SchemaParser().parse(resource("/schema.graphqls")), wiring)).build();
    server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.createContext("/graphql", this::handle);
    server.start();
  }

  public String url() {
    return "http://localhost:" + server.getAddress().getPort() + "/graphql";
  }

  public void stop() {
    server.stop(0);
  }

  private static InputStreamReader resource(String name) {
    InputStream in = Objects.requireNonNull(BackendStub.class.getResourceAsStream(name), name);
    return new InputStreamReader(in, StandardCharsets.UTF_8);
  }

  private void handle(HttpExchange exchange) throws IOException {
    Map<String, Object> request = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(),
        StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() {}.getType());
    Map<String, Object> variables = request.get("variables") instanceof Map
        ? (Map<String, Object>) request.get("variables") : Map.of();
    Object answer = graphQL.execute(ExecutionInput.newExecutionInput()
        .query((String) request.get("query"))
        .operationName((String) request.get("operationName"))
        .variables(variables)).toSpecification();
    byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(200, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  private static boolean isTrue(DataFetchingEnvironment env, String argument) {
    return Boolean.TRUE.equals(env.getArgument(argument));
  }

  private static boolean matches(List<Integer> wanted, Object value) {
    return wanted == null || wanted.contains(value);
  }

  private Map<String, Object> workflows(DataFetchingEnvironment env) {
    List<Integer> datasetIds = env.getArgument("datasetIds");
    List<Integer> workflowIds = env.getArgument("workflowIds");
    return Map.of("workflows", workflows.stream()
        .filter(w -> matches(datasetIds, w.get("datasetId")) && matches(workflowIds, w.get("id")))
        .toList());
  }

  private Map<String, Object> submissions(DataFetchingEnvironment env) {
    List<Integer> submissionIds = env.getArgument("submissionIds");
    List<Integer> workflowIds = env.getArgument("workflowIds");
    Map<String, Object> filters = env.getArgument("filters");
    Object status = filters == null ? null : filters.get("status");
    Object retrieved = filters == null ? null : filters.get("retrieved");
    Integer limit = env.getArgument("limit");
    Stream<Map<String, Object>> found = submissions.values().stream()
        .filter(s -> matches(submissionIds, s.get("id")) && matches(workflowIds, s.get("workflowId")))
        .filter(s -> (status == null || status.equals(s.get("status")))
            && (retrieved == null || retrieved.equals(s.get("retrieved"))));
    return Map.of("submissions", (limit == null ? found : found.limit(limit)).toList());
  }

  private Map<String, Object> workflowSubmission(DataFetchingEnvironment env) {
    String duplicationId = env.getArgument("duplicationId");
    if (duplicationId != null && answersByDuplicationId.containsKey(duplicationId)) {
      Map<String, Object> first = new HashMap<>(answersByDuplicationId.get(duplicationId));
      first.put("isDuplicateRequest", true);
      return first;
    }
    int workflowId = env.getArgument("workflowId");
    Map<String, Object> workflow = workflows.stream().filter(w -> w.get("id").equals(workflowId))
        .findFirst().orElseThrow(() -> new GraphQLException("Unknown workflowId: " + workflowId));
    boolean record = isTrue(env, "recordSubmission");
    List<String> jobIds = new ArrayList<>();
    List<Integer> submissionIds = record ? new ArrayList<>() : null;
    for (Map<String, Object> file : env.<List<Map<String, Object>>>getArgument("files")) {
      String filename = (String) file.get("filename");
      String content = (String) file.get("content");
      String jobId;
      try {
        // The real workflow runs elsewhere; this one only reports what it was given.
        int bytes = Base64.getDecoder().decode(content).length;
        jobId = newJob("COMPLETE", Map.of("filename", filename, "bytes", bytes));
      } catch (IllegalArgumentException e) {
        jobId = newJob("FAILED", Map.of("error", String.valueOf(e.getMessage())));
      }
      jobIds.add(jobId);
      if (record) {
        int id = submissions.size() + 1;
        String folder = "memory:/submissions/" + id + "/";
        Map<String, Object> submission = new LinkedHashMap<>();
        submission.put("id", id);
        submission.put("datasetId", workflow.get("datasetId"));
        submission.put("workflowId", workflowId);
        submission.put("status", jobs.get(jobId).get("status"));
        submission.put("inputFile", folder + "input");
        submission.put("inputFilename", filename);
        submission.put("resultFile", folder + "result.json");
        submission.put("retrieved", false);
        submissions.put(id, submission);
        submissionIds.add(id);
      }
    }
    Map<String, Object> answer = new HashMap<>();
    answer.put("jobIds", jobIds);
    answer.put("submissionIds", submissionIds);
    answer.put("isDuplicateRequest", false);
    if (duplicationId != null) {
      answersByDuplicationId.put(duplicationId, answer);
    }
    return answer;
  }

  private Map<String, Object> updateSubmission(DataFetchingEnvironment env) {
    int id = env.getArgument("submissionId");
    Map<String, Object> submission = submissions.get(id);
    if (submission == null) {
      throw new GraphQLException("Unknown submissionId: " + id);
    }
    Boolean retrieved = env.getArgument("retrieved");
    if (retrieved != null) {
      submission.put("retrieved", retrieved);
    }
    return submission;
  }

  private Map<String, Object> pdfExtraction(DataFetchingEnvironment env) {
    boolean singleColumn = isTrue(env, "singleColumn");
    List<Map<String, Object>> documents = new ArrayList<>();
    try {
      for (String data : env.<List<String>>getArgument("data")) {
        try (PDDocument document = PDDocument.load(Base64.getDecoder().decode(data))) {
          Map<String, Object> parts = new LinkedHashMap<>();
          if (isTrue(env, "text")) {
            PDFTextStripper stripper = new PDFTextStripper();
            stripper.setSortByPosition(singleColumn);
            parts.put("text", stripper.getText(document));
          }
          if (isTrue(env, "rawText")) {
            parts.put("rawText", new PDFTextStripper().getText(document));
          }
          if (isTrue(env, "tables")) {
            parts.put("tables", tables(document));
          }
          if (isTrue(env, "metadata")) {
            PDDocumentInformation info = document.getDocumentInformation();
            Map<String, Object> metadata = new LinkedHashMap<>();
            for (String key : info.getMetadataKeys()) {
              metadata.put(key, String.valueOf(info.getPropertyStringValue(key)));
            }
            metadata.put("pages", document.getNumberOfPages());
            parts.put("metadata", metadata);
          }
          documents.add(parts);
        }
      }
    } catch (IOException | IllegalArgumentException e) {
      return Map.of("jobId", newJob("FAILED", Map.of("error", String.valueOf(e.getMessage()))));
    }
    return Map.of("jobId", newJob("COMPLETE", documents));
  }

  private static List<List<List<String>>> tables(PDDocument document) {
    List<List<List<String>>> tables = new ArrayList<>();
    PageIterator pages = new ObjectExtractor(document).extract();
    while (pages.hasNext()) {
      Page page = pages.next();
      for (Table table : new BasicExtractionAlgorithm().extract(page)) {
        List<List<String>> rows = new ArrayList<>();
        for (List<RectangularTextContainer> row : table.getRows()) {
          rows.add(row.stream().map(RectangularTextContainer::getText).toList());
        }
        tables.add(rows);
      }
    }
    return tables;
  }

  private Map<String, Object> modelPredict(DataFetchingEnvironment env) {
    // No model can be had here: the prediction lists each item with the model that was asked for.
    int modelId = env.getArgument("modelId");
    List<Map<String, Object>> predictions = new ArrayList<>();
    for (String item : env.<List<String>>getArgument("data")) {
      Map<String, Object> prediction = new LinkedHashMap<>();
      prediction.put("modelId", modelId);
      prediction.put("data", item);
      predictions.add(prediction);
    }
    return Map.of("jobId", newJob("COMPLETE", predictions));
  }

  /** Records a finished job whose result is the given value as JSON text, and returns its id. */
  private String newJob(String status, Object result) {
    String id = UUID.randomUUID().toString();
    jobs.put(id, Map.of("status", status, "result", GSON.toJson(result)));
    return id;
  }
}
