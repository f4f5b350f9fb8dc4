/*
 * Tests the default bank task executor from the container: its sync, async, submit and direct ways
 * to run a task, its status, its input checks, its queue limit, and how the process factory picks
 * a process. The demo balance process emits QUERIED_EVENT with the account number while it runs.
 * Tests listen on that event either to record which thread ran a task and whether its ID was
 * tracked at that moment, or to hold tasks on a latch so they stay running. The listener is
 * cancelled after each test. waitUntil polls for outcomes of work that returns no handle.
 */
package kd.ebg.note.business.example;

import com.google.common.collect.Lists;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.stream.IntStream;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.egf.common.framework.bank.info.BankHeader;
import kd.ebg.egf.common.framework.bank.info.BankRequest;
import kd.ebg.egf.common.framework.bank.info.EBBankResponse;
import kd.ebg.note.common.core.event.EventManager;
import kd.ebg.note.common.framework.async.BankTask;
import kd.ebg.note.common.framework.async.BankTaskResult;
import kd.ebg.note.common.framework.async.DefaultBankTaskExecutor;
import kd.ebg.note.common.framework.async.IBankTaskExecutor;
import kd.ebg.note.common.framework.async.IProcess;
import kd.ebg.note.common.framework.async.utils.ProcessFactory;
import kd.ebg.note.common.utils.SpringContextUtil;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 异步银行任务。示例的处理器在执行时发出 {@link DemoBalanceProcess#QUERIED_EVENT}，测试借此观察执行中的任务。
 */
class BankTaskIT {
    private DefaultBankTaskExecutor executor;

    @BeforeEach
    void boot() {
        ExampleHost.boot();
        EBContext.setContext(ExampleHost.newContext());
        executor = SpringContextUtil.getBean(DefaultBankTaskExecutor.class);
    }

    /**
     * Removes the listener each test registers, so a latch-blocking listener cannot hold up tasks
     * in a later test.
     */
    @AfterEach
    void cancelEvent() {
        EventManager.getInstance().cancel(DemoBalanceProcess.QUERIED_EVENT);
    }

    /**
     * Each task gets its own new context and the same params map k=v. The sync test reads k back
     * from the result to show that params pass through.
     */
    static BankTask task(String id, BankRequest request) {
        BankTask task = new BankTask();
        task.setId(id);
        task.setRequest(request);
        task.setContext(ExampleHost.newContext());
        task.setParams(Collections.singletonMap("k", "v"));
        return task;
    }

    /**
     * balanceCent is an amount in cents: "-396" comes back as a balance of -3.96 in the sync test.
     * The login ID also shows up in the worker thread name, as in ebservice_login_a_<n>.
     */
    static DemoBalanceRequest balance(String loginID, String accNo) {
        BankHeader header = new BankHeader();
        header.setBankVersionID("DEMO");
        header.setBankLoginID(loginID);
        DemoBalanceRequest request = new DemoBalanceRequest();
        request.setHeader(header);
        request.setAccNo(accNo);
        request.setBalanceCent("-396");
        return request;
    }

    @Test
    void syncAsyncSubmitAndDirectRunTheProcessAndTrackTheTaskId() throws Exception {
        // 执行时所在线程，以及任务 id 是否在跟踪中
        Map<String, String> seen = new ConcurrentHashMap<>();
        // Listener key is the account number, and the task ID is "t-" plus that number. So for
        // account "sync" it records the current thread name and whether t-sync is tracked while
        // the process runs.
        EventManager.getInstance().onAlways(DemoBalanceProcess.QUERIED_EVENT,
                accNo -> seen.put(accNo, Thread.currentThread().getName() + ":" + executor.containsTaskId("t-" + accNo)));

        BankTaskResult sync = executor.syncInvoke(task("t-sync", balance("login_a", "sync")));
        DemoBalanceResponse response = (DemoBalanceResponse) sync.getResponse();
        assertEquals("sync", response.getAccNo());
        assertEquals("-3.96", response.getBalance().toPlainString());
        assertEquals("DEMO", sync.getContext().getBankVersionID());
        assertEquals("v", sync.getParams().get("k"));
        // Tracking ends once syncInvoke returns, even though t-sync was tracked during execution.
        assertFalse(executor.containsTaskId("t-sync"));

        Future<BankTaskResult> async = executor.asyncInvoke(task("t-async", balance("login_a", "async")), true);
        assertEquals("async", ((DemoBalanceResponse) async.get(10, TimeUnit.SECONDS).getResponse()).getAccNo());

        executor.submit(task("t-submit", balance("login_a", "submit")));
        BankTaskResult direct = executor.directInvoke(task("t-direct", balance("login_a", "direct")));
        assertEquals("direct", ((DemoBalanceResponse) direct.getResponse()).getAccNo());
        // submit returns no handle, so the test polls until all four listener calls are recorded
        // and t-submit has left tracking.
        waitUntil(() -> seen.size() == 4 && !executor.containsTaskId("t-submit"));

        for (String accNo : new String[]{"sync", "async", "submit"}) {
            // Sync, async and submit all run on an ebservice_login_a_ worker thread with their ID
            // tracked. Direct runs on the calling thread, yet its ID is still tracked during the
            // run.
            assertTrue(seen.get(accNo).matches("ebservice_login_a_\\d+:true"), seen.toString());
        }
        assertEquals(Thread.currentThread().getName() + ":true", seen.get("direct"));
    }

    /**
     * With nothing running the status is FREE. Five tasks held on the latch make it NORMAL. Once
     * they are released and drained it returns to FREE.
     */
    @Test
    void statusFollowsTheNumberOfRunningTasks() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        EventManager.getInstance().onAlways(DemoBalanceProcess.QUERIED_EVENT, accNo -> awaitQuietly(release));
        assertEquals(IBankTaskExecutor.Status.FREE, executor.status());
        for (int i = 0; i < 5; i++) {
            executor.submit(task("busy-" + i, balance("login_b", "busy-" + i)));
        }
        assertEquals(IBankTaskExecutor.Status.NORMAL, executor.status());
        release.countDown();
        waitUntil(() -> executor.status() == IBankTaskExecutor.Status.FREE && !executor.containsTaskId("busy-4"));
    }

    /**
     * A missing ID, request or header is an IllegalArgumentException. No registered process, a
     * process that does not match (null account number) and a process that fails while running
     * (balance "abc") are each an EBServiceException. Both sync and direct runs leave no tracked
     * ID behind after a failure.
     */
    @Test
    void tasksWithoutIdRequestHeaderOrProcessAreRefused() {
        assertThrows(IllegalArgumentException.class, () -> executor.syncInvoke(task(null, balance("login_c", "x"))));
        assertThrows(IllegalArgumentException.class, () -> executor.syncInvoke(task("no-request", null)));
        DemoBalanceRequest noHeader = balance("login_c", "x");
        noHeader.setHeader(null);
        assertThrows(IllegalArgumentException.class, () -> executor.directInvoke(task("no-header", noHeader)));
        BankRequest unknown = new BankRequest();
        unknown.setHeader(balance("login_c", "x").getHeader());
        assertThrows(EBServiceException.class, () -> executor.syncInvoke(task("no-process", unknown)));
        // 有处理器但不匹配
        assertThrows(EBServiceException.class, () -> executor.syncInvoke(task("no-match", balance("login_c", null))));
        // 处理器执行失败
        DemoBalanceRequest badAmount = balance("login_c", "bad");
        badAmount.setBalanceCent("abc");
        assertThrows(EBServiceException.class, () -> executor.syncInvoke(task("bad-amount", badAmount)));
        assertThrows(EBServiceException.class, () -> executor.directInvoke(task("bad-amount", badAmount)));
        assertFalse(executor.containsTaskId("bad-amount"));
    }

    @Test
    void aTaskBeyondAFullQueueIsRefusedAndNotTracked() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        EventManager.getInstance().onAlways(DemoBalanceProcess.QUERIED_EVENT, accNo -> awaitQuietly(release));
        // 5 个线程在执行，200 个在队列中
        for (int i = 0; i < 205; i++) {
            executor.submit(task("full-" + i, balance("login_e", "full-" + i)));
        }
        // assertTimeoutPreemptively turns a blocking wait into an assertion failure, which is not
        // an EBServiceException. The outer assertThrows therefore passes only if the executor
        // refuses the task within five seconds.
        assertThrows(EBServiceException.class, () -> assertTimeoutPreemptively(Duration.ofSeconds(5),
                () -> executor.syncInvoke(task("over", balance("login_e", "over")))));
        assertFalse(executor.containsTaskId("over"));
        release.countDown();
        // Waits for all 205 held tasks to finish, so the next test starts with an idle executor.
        waitUntil(() -> IntStream.range(0, 205).noneMatch(i -> executor.containsTaskId("full-" + i)));
    }

    /**
     * Both processes match "123", and the test expects the earlier one in the list. For "456" only
     * the empty prefix matches. A plain BankRequest is not a DemoBalanceRequest, so no process is
     * found and EBServiceException is raised.
     */
    @Test
    void theProcessIsChosenByRequestClassAndMatch() {
        IProcess first = new PrefixProcess("1");
        IProcess second = new PrefixProcess("");
        ProcessFactory factory = new ProcessFactory(Lists.newArrayList(first, second));
        assertSame(first, factory.getProcess(balance("login_d", "123")));
        assertSame(second, factory.getProcess(balance("login_d", "456")));
        assertThrows(EBServiceException.class, () -> factory.getProcess(new BankRequest()));
    }

    /**
     * Test-only process whose match is a prefix check on the account number. execute returns null
     * because only selection is exercised.
     */
    static class PrefixProcess implements IProcess<DemoBalanceRequest, EBBankResponse> {
        private final String prefix;

        PrefixProcess(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public EBBankResponse execute(DemoBalanceRequest request, EBContext ctx, Map<String, Object> params) {
            return null;
        }

        @Override
        public boolean match(DemoBalanceRequest request) {
            return request.getAccNo().startsWith(prefix);
        }
    }

    /**
     * Waits at most ten seconds, so a missed countDown cannot keep a worker thread blocked. It
     * restores the interrupt flag if interrupted.
     */
    static void awaitQuietly(CountDownLatch latch) {
        try {
            latch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Checks the condition every 20 ms and fails with "timed out" once ten seconds have passed.
     */
    static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < deadline, "timed out");
            Thread.sleep(20);
        }
    }
}
