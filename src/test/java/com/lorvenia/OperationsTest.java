/*
 * Exercises every generated operation end to end against a BackendStub that is started once on a
 * free port and stopped after all tests. Every request goes through one shared ApolloClient and
 * SubmitExample.send, so each call blocks until its answer arrives. Submissions and jobs stay in
 * the back end's memory for the whole class, so tests share that state and compare the ids they
 * get back instead of fixed ones. Helpers build base64 file inputs, submit files to workflow 3,
 * fetch jobs, and draw small PDFs whose bytes go to the extraction mutation.
 */
package com.lorvenia;

import static com.lorvenia.example.SubmitExample.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvenia.stub.BackendStub;
import com.lorvenia.type.FileInput;
import com.lorvenia.type.JobStatus;
import com.lorvenia.type.SubmissionFilter;
import com.lorvenia.type.SubmissionStatus;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import okio.Buffer;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Sends every operation with ApolloClient to the stand-in back end of stubs/, started in-process. */
public class OperationsTest {
  /**
   * Shared by all tests and never reset between them, so submission ids keep growing across the
   * class, in whatever order the tests run.
   */
  private static BackendStub backend;
  private static ApolloClient apollo;

  @BeforeClass
  public static void start() throws Exception {
    // Port 0 lets the OS pick a free port; url() reports the port actually bound.
    backend = BackendStub.start(0);
    apollo = ApolloClient.builder().serverUrl(backend.url()).build();
  }

  @AfterClass
  public static void stop() {
    backend.stop();
  }

  /**
   * Encodes the text as UTF-8 and then base64, so file("a.txt", "hello") carries 5 bytes, the
   * count the workflow job later reports.
   */
  private static FileInput file(String filename, String text) {
    return FileInput.builder().filename(filename)
        .content(Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8))).build();
  }

  /** Submits the files to workflow 3 with a recorded submission each, and returns their ids. */
  private static List<Integer> submit(FileInput... files) throws Exception {
    // The ids come back one per file and in file order, because the back end appends one id for
    // each file as it loops over them.
    return send(apollo.mutate(WorkflowSubmissionGraphQLMutation.builder().workflowId(3)
        .files(List.of(files)).build())).data().workflowSubmission().submissionIds();
  }

  private static JobResultGraphQLQuery.Job job(String id) throws Exception {
    // Gives null for an unknown id, because the back end's job lookup is a plain map get;
    // unknownIdsGiveNull relies on this.
    return send(apollo.query(JobResultGraphQLQuery.builder().id(id).build())).data().job();
  }

  /**
   * Returns the saved file as base64, the form the extraction mutation takes in its data list.
   */
  private static String pdf(String... lines) throws Exception {
    try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
      PDPage page = new PDPage();
      document.addPage(page);
      // The metadata check reads this title back under the key Title.
      document.getDocumentInformation().setTitle("Test");
      try (PDPageContentStream content = new PDPageContentStream(document, page)) {
        content.setFont(PDType1Font.HELVETICA, 12);
        for (String line : lines) {
          // Each line is "x,y,text"; the content stream keeps the order given here.
          String[] parts = line.split(",", 3);
          // parts[2] keeps any further commas, since the split above stops at three pieces.
          content.beginText();
          // PDF coordinates start at the bottom left, so a larger y is higher on the page: text at
          // y 700 sits above text at y 600.
          content.newLineAtOffset(Float.parseFloat(parts[0]), Float.parseFloat(parts[1]));
          content.showText(parts[2]);
          content.endText();
        }
      }
      // The content stream was closed when its try block ended, which writes the drawing onto the
      // page before the document is saved.
      document.save(out);
      return Base64.getEncoder().encodeToString(out.toByteArray());
    }
  }

  @Test
  public void listWorkflows() throws Exception {
    // With datasetIds [10], two workflows match and the second has id 2; adding workflowIds [2, 3]
    // leaves one, since a workflow is kept only when it matches both lists.
    ListWorkflowsGraphQLQuery.Data data = send(apollo.query(ListWorkflowsGraphQLQuery.builder()
        .datasetIds(List.of(10)).build())).data();
    List<ListWorkflowsGraphQLQuery.Workflow> workflows = data.workflows().workflows();
    assertEquals(2, workflows.size());
    assertEquals("Invoices", workflows.get(0).name());
    assertEquals(Integer.valueOf(2), workflows.get(1).id());
    assertEquals(1, send(apollo.query(ListWorkflowsGraphQLQuery.builder().datasetIds(List.of(10))
        .workflowIds(List.of(2, 3)).build())).data().workflows().workflows().size());
  }

  @Test
  public void workflowSubmission() throws Exception {
    // Two files give two submission ids, one per file; no duplicationId is sent, so the answer
    // cannot be a repeat.
    WorkflowSubmissionGraphQLMutation.WorkflowSubmission answer = send(apollo.mutate(
        WorkflowSubmissionGraphQLMutation.builder().workflowId(1)
            .files(List.of(file("a.txt", "hello"), file("b.txt", "hi"))).build())).data().workflowSubmission();
    assertEquals(2, answer.submissionIds().size());
    assertFalse(answer.isDuplicateRequest());
  }

  @Test
  public void workflowJob() throws Exception {
    // recordSubmission(false) still runs one job per file but records no submission, so only
    // jobIds is used here.
    List<String> jobIds = send(apollo.mutate(WorkflowJobGraphQLMutation.builder().workflowId(2)
        .files(List.of(file("a.txt", "hello"))).recordSubmission(false).build())).data().workflowSubmission().jobIds();
    JobResultGraphQLQuery.Job job = job(jobIds.get(0));
    assertEquals(JobStatus.COMPLETE, job.status());
    // The JSONString scalar maps to Object, and the value arrives as a String holding JSON text,
    // hence the cast before Gson parses it.
    JsonObject result = new Gson().fromJson((String) job.result(), JsonObject.class);
    assertEquals("a.txt", result.get("filename").getAsString());
    assertEquals(5, result.get("bytes").getAsInt());
  }

  @Test
  public void getSubmission() throws Exception {
    int id = submit(file("letter.txt", "hello")).get(0);
    GetSubmissionGraphQLQuery.Submission submission = send(apollo.query(
        GetSubmissionGraphQLQuery.builder().submissionId(id).build())).data().submission();
    assertEquals(Integer.valueOf(id), submission.id());
    // The dataset id 20 is copied from workflow 3's entry when the submission is recorded;
    // COMPLETE mirrors the job of a file that decoded.
    assertEquals(Integer.valueOf(20), submission.datasetId());
    assertEquals(Integer.valueOf(3), submission.workflowId());
    assertEquals(SubmissionStatus.COMPLETE, submission.status());
    assertEquals("letter.txt", submission.inputFilename());
    assertFalse(submission.retrieved());
  }

  @Test
  public void listSubmissions() throws Exception {
    List<Integer> ids = submit(file("one.txt", "1"), file("two.txt", "2"));
    List<ListSubmissionsGraphQLQuery.Submission> found = send(apollo.query(ListSubmissionsGraphQLQuery
        .builder().submissionIds(ids).build())).data().submissions().submissions();
    // The back end keeps submissions in a TreeMap keyed by id, so they come back in ascending id
    // order, which is the order submit returned.
    assertEquals(ids, found.stream().map(ListSubmissionsGraphQLQuery.Submission::id).toList());
    assertEquals("two.txt", found.get(1).inputFilename());
  }

  @Test
  public void updateSubmission() throws Exception {
    int id = submit(file("a.txt", "a")).get(0);
    UpdateSubmissionGraphQLMutation.UpdateSubmission updated = send(apollo.mutate(
        UpdateSubmissionGraphQLMutation.builder().submissionId(id).retrieved(true).build())).data().updateSubmission();
    assertTrue(updated.retrieved());
    // The second read checks that the change was stored on the back end, not only echoed in the
    // mutation's answer.
    assertTrue(send(apollo.query(GetSubmissionGraphQLQuery.builder().submissionId(id).build()))
        .data().submission().retrieved());
  }

  @Test
  public void pdfExtractionAndItsJob() throws Exception {
    // The second line is drawn first: raw text keeps drawing order, single-column text reads top down.
    String document = pdf("72,600,Second line", "72,700,First line",
        "72,500,Name", "250,500,Qty", "72,485,Apple", "250,485,3", "72,470,Pear", "250,470,5");
    // All five flags are on, so every part of the answer is filled for the one document.
    String jobId = send(apollo.mutate(PdfExtractionGraphQLMutation.builder().data(List.of(document))
        .singleColumn(true).text(true).rawText(true).tables(true).metadata(true).build()))
        .data().pdfExtraction().jobId();
    JobResultGraphQLQuery.Job job = job(jobId);
    assertEquals(JobStatus.COMPLETE, job.status());
    JsonObject parts = new Gson().fromJson((String) job.result(), JsonArray.class).get(0).getAsJsonObject();
    assertTrue(parts.get("text").getAsString().startsWith("First line"));
    assertTrue(parts.get("rawText").getAsString().startsWith("Second line"));
    // One table for the single page, with rows from top to bottom; the two text lines have no
    // second cell, so each is paired with an empty string.
    assertEquals("[[[\"First line\",\"\"],[\"Second line\",\"\"],[\"Name\",\"Qty\"],[\"Apple\",\"3\"],"
        + "[\"Pear\",\"5\"]]]", parts.get("tables").toString());
    assertEquals("Test", parts.getAsJsonObject("metadata").get("Title").getAsString());
    // The back end adds pages after the document's own metadata keys, counting the single page
    // drawn.
    assertEquals(1, parts.getAsJsonObject("metadata").get("pages").getAsInt());

    // Only rawText is requested, and the back end adds a part only when its flag is true, so
    // rawText is the single key in the result.
    String textOnly = send(apollo.mutate(PdfExtractionGraphQLMutation.builder().data(List.of(document))
        .rawText(true).build())).data().pdfExtraction().jobId();
    JsonObject only = new Gson().fromJson((String) job(textOnly).result(), JsonArray.class).get(0).getAsJsonObject();
    assertEquals(List.of("rawText"), List.copyOf(only.keySet()));
  }

  @Test
  public void predictModelAndItsJob() throws Exception {
    // Each data item gives one prediction, in order and tagged with model 7, so index 1 holds
    // "second".
    String jobId = send(apollo.mutate(PredictModelGraphQLMutation.builder().modelId(7)
        .data(List.of("first", "second")).build())).data().modelPredict().jobId();
    JobResultGraphQLQuery.Job job = job(jobId);
    assertEquals(JobStatus.COMPLETE, job.status());
    JsonArray predictions = new Gson().fromJson((String) job.result(), JsonArray.class);
    assertEquals(2, predictions.size());
    assertEquals(7, predictions.get(1).getAsJsonObject().get("modelId").getAsInt());
    assertEquals("second", predictions.get(1).getAsJsonObject().get("data").getAsString());
  }

  @Test
  public void unknownWorkflowGivesErrorsAndNoData() throws Exception {
    // Workflow 99 is unknown: the back end throws, and GraphQL reports that in errors with the
    // field null, so send returns a Response instead of throwing.
    Response<WorkflowSubmissionGraphQLMutation.Data> response = send(apollo.mutate(
        WorkflowSubmissionGraphQLMutation.builder().workflowId(99).files(List.of(file("a.txt", "a"))).build()));
    assertTrue(response.hasErrors());
    assertTrue(response.errors().get(0).message().contains("99"));
    assertNull(response.data().workflowSubmission());
  }

  @Test
  public void repeatedDuplicationIdAnswersTheFirstRequest() throws Exception {
    // The same request object is sent twice; the second answer is the stored first answer with
    // isDuplicateRequest set, so the ids match and no new submissions are made.
    WorkflowSubmissionGraphQLMutation request = WorkflowSubmissionGraphQLMutation.builder()
        .duplicationId("dup-1").workflowId(1).files(List.of(file("a.txt", "a"))).build();
    WorkflowSubmissionGraphQLMutation.WorkflowSubmission first = send(apollo.mutate(request)).data().workflowSubmission();
    WorkflowSubmissionGraphQLMutation.WorkflowSubmission again = send(apollo.mutate(request)).data().workflowSubmission();
    assertFalse(first.isDuplicateRequest());
    assertTrue(again.isDuplicateRequest());
    assertEquals(first.submissionIds(), again.submissionIds());

    // When nothing is recorded, submissionIds comes back null, not as an empty list.
    assertNull(send(apollo.mutate(WorkflowSubmissionGraphQLMutation.builder().workflowId(1)
        .files(List.of(file("c.txt", "c"))).recordSubmission(false).build())).data().workflowSubmission().submissionIds());
  }

  @Test
  public void listSubmissionsFiltersAndLimits() throws Exception {
    // The middle file is not valid base64, so its job and submission are FAILED; the next line
    // marks the third file as retrieved. Status FAILED then selects only ids[1], retrieved false
    // selects ids[0] and ids[1], and limit 1 keeps the lowest id.
    List<Integer> ids = submit(file("good.txt", "good"),
        FileInput.builder().filename("bad.txt").content("not base64!").build(), file("also.txt", "ok"));
    send(apollo.mutate(UpdateSubmissionGraphQLMutation.builder().submissionId(ids.get(2)).retrieved(true).build()));

    assertEquals(List.of(ids.get(1)), listIds(ListSubmissionsGraphQLQuery.builder().submissionIds(ids)
        .filters(SubmissionFilter.builder().status(SubmissionStatus.FAILED).build())));
    assertEquals(List.of(ids.get(0), ids.get(1)), listIds(ListSubmissionsGraphQLQuery.builder().submissionIds(ids)
        .filters(SubmissionFilter.builder().retrieved(false).build())));
    assertEquals(List.of(ids.get(0)), listIds(ListSubmissionsGraphQLQuery.builder().submissionIds(ids).limit(1)));

    // Absent arguments and explicit nulls must give the same list, since the back end treats a
    // null argument as no filter. workflowIds [3] also picks up submissions from earlier tests,
    // hence containsAll.
    List<Integer> absent = listIds(ListSubmissionsGraphQLQuery.builder().workflowIds(List.of(3)));
    List<Integer> explicitNull = listIds(ListSubmissionsGraphQLQuery.builder().workflowIds(List.of(3))
        .submissionIds(null).filters(null).limit(null));
    assertTrue(absent.containsAll(ids));
    assertEquals(absent, explicitNull);
  }

  /**
   * Takes the builder before build(), so each assertion can add its own arguments first.
   */
  private static List<Integer> listIds(ListSubmissionsGraphQLQuery.Builder query) throws Exception {
    return send(apollo.query(query.build())).data().submissions().submissions().stream()
        .map(ListSubmissionsGraphQLQuery.Submission::id).toList();
  }

  @Test
  public void unknownIdsGiveNull() throws Exception {
    // -5 is never an id, since ids start at 1.
    assertNull(send(apollo.query(GetSubmissionGraphQLQuery.builder().submissionId(-5).build())).data().submission());
    assertNull(job("no-such-job"));
  }

  @Test
  public void unreadableInputFailsTheJob() throws Exception {
    // "%%%" fails base64 decoding, so that file's job is recorded as FAILED.
    List<String> jobIds = send(apollo.mutate(WorkflowJobGraphQLMutation.builder().workflowId(1)
        .files(List.of(FileInput.builder().filename("x").content("%%%").build())).build()))
        .data().workflowSubmission().jobIds();
    assertEquals(JobStatus.FAILED, job(jobIds.get(0)).status());

    // This text decodes as base64 but is not a PDF, so loading fails and the job's result JSON
    // holds an error key.
    String notPdf = Base64.getEncoder().encodeToString("plain text".getBytes(StandardCharsets.UTF_8));
    String jobId = send(apollo.mutate(PdfExtractionGraphQLMutation.builder().data(List.of(notPdf))
        .text(true).build())).data().pdfExtraction().jobId();
    JobResultGraphQLQuery.Job job = job(jobId);
    assertEquals(JobStatus.FAILED, job.status());
    assertTrue(((String) job.result()).contains("error"));
  }

  @Test
  public void updateWithRetrievedAbsentLeavesIt() throws Exception {
    int id = submit(file("a.txt", "a")).get(0);
    send(apollo.mutate(UpdateSubmissionGraphQLMutation.builder().submissionId(id).retrieved(true).build()));
    // retrievedInput(Input.absent()) leaves retrieved out of the variables, which the back end
    // takes as "no change", so the true set just before remains.
    UpdateSubmissionGraphQLMutation.UpdateSubmission same = send(apollo.mutate(UpdateSubmissionGraphQLMutation
        .builder().submissionId(id).retrievedInput(Input.absent()).build())).data().updateSubmission();
    assertTrue(same.retrieved());

    // Id -1 is unknown, so the mutation answers with errors rather than making send throw.
    Response<UpdateSubmissionGraphQLMutation.Data> unknown = send(apollo.mutate(
        UpdateSubmissionGraphQLMutation.builder().submissionId(-1).retrieved(true).build()));
    assertTrue(unknown.hasErrors());
  }

  @Test
  public void unknownStatusReadsAsUnknown() throws Exception {
    // No request is sent: parse reads a hand-written response from an okio Buffer, showing that a
    // status the enum lacks reads as $UNKNOWN and the parse does not fail.
    GetSubmissionGraphQLQuery.Submission submission = new GetSubmissionGraphQLQuery(1).parse(new Buffer().writeUtf8(
        "{\"data\":{\"submission\":{\"__typename\":\"Submission\",\"id\":1,\"status\":\"ARCHIVED\"}}}"))
        .data().submission();
    assertEquals(SubmissionStatus.$UNKNOWN, submission.status());

    JobResultGraphQLQuery.Job job = new JobResultGraphQLQuery("j").parse(new Buffer().writeUtf8(
        "{\"data\":{\"job\":{\"__typename\":\"Job\",\"status\":\"PAUSED\",\"result\":\"[1]\"}}}")).data().job();
    assertEquals(JobStatus.$UNKNOWN, job.status());
    // The result stays the raw JSON text; the client does not parse it.
    assertEquals("[1]", job.result());
  }
}
