/*
 * Runs the library end to end as a host would. boot acts once per process: it sets the tenant,
 * installs a business context on the current thread and sets a per-bank concurrency property, then
 * initializes the bean container. main calls boot first and then lists the registered bank
 * versions and prints framework info. Next it resolves a sign implementation for each draft type,
 * runs a balance task through the task executor, and saves and re-reads a note payable. Beans are
 * fetched through SpringContextUtil only after that initialization.
 */
package kd.ebg.note.business.example;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.framework.bank.info.BankHeader;
import kd.ebg.egf.common.framework.frame.Sequence;
import kd.ebg.note.common.framework.async.BankTask;
import kd.ebg.note.common.framework.async.BankTaskResult;
import kd.ebg.note.common.entity.biz.status.PaymentState;
import kd.ebg.note.common.framework.async.DefaultBankTaskExecutor;
import kd.ebg.note.common.framework.frame.BankBundleManager;
import kd.ebg.note.common.framework.frame.BankVersion;
import kd.ebg.note.common.framework.info.FrameworkInfoContributor;
import kd.ebg.note.common.framework.services.NotePayableInfoService;
import kd.ebg.note.common.model.NotePayableInfo;
import kd.ebg.note.common.utils.BeanFactory;
import kd.ebg.note.common.utils.SpringContextUtil;

import org.springframework.boot.actuate.info.Info;

/**
 * 示例（宿主）：设置租户与业务上下文、银行并发数，启动容器，再像调用方一样使用本库。
 */
public class ExampleHost {
    /**
     * Used as the request-context tenant id, as the custom id of every context from newContext and
     * as the payable's custom id.
     */
    public static final String TENANT = "demo_tenant";

    /**
     * Read and written only inside synchronized boot, so concurrent callers initialize once;
     * nothing resets it.
     */
    private static boolean booted;

    public static synchronized void boot() {
        if (!booted) {
            RequestContext.get().setTenantId(TENANT);
            EBContext.setContext(newContext());
            // JSON map from bank version id to concurrency count, set before the container is
            // initialized so the value is in place while that runs.
            System.setProperty("ebservice.bank.concurrentCount", "{\"DEMO\":3}");
            BeanFactory.getInstance().init();
            // Set only after init returns, so if init throws, a later call to boot tries every
            // step again.
            booted = true;
        }
    }

    /**
     * Builds a fresh context on each call; boot installs one as current, and the balance task
     * later picks that one up through getContext.
     */
    public static EBContext newContext() {
        EBContext context = new EBContext();
        context.setCustomID(TENANT);
        context.setBankVersionID(DemoBankPlugin.BANK_VERSION_ID);
        return context;
    }

    public static void main(String[] args) {
        boot();
        BankBundleManager manager = BankBundleManager.getInstance();
        for (BankVersion version : manager.getBankVersions()) {
            System.out.println("registered bank version: " + version.getBankVersionID() + " " + version.getBankVersionName()
                    + ", concurrent count " + version.getConcurrentCount());
        }

        Info.Builder builder = new Info.Builder();
        SpringContextUtil.getBean(FrameworkInfoContributor.class).contribute(builder);
        Map<String, Object> details = builder.build().getDetails();
        System.out.println("framework info, banks: " + JSON.toJSONString(details.get("banks")));
        System.out.println("framework info, biz metas: " + JSON.toJSONString(details.get("bizMetas")));

        // Each draft type is matched by one of the two registered implementations: AC01 by
        // DemoAcceptanceSignImpl, AC02 by DemoCommercialSignImpl.
        for (String draftType : new String[]{"AC01", "AC02"}) {
            DemoNoteSignRequest request = new DemoNoteSignRequest("sign", draftType);
            IDemoNoteSign impl = manager.getImpl(DemoBankPlugin.BANK_VERSION_ID, IDemoNoteSign.class, request);
            System.out.println("draft type " + draftType + " -> " + impl.getClass().getSimpleName() + ": " + impl.sign(request));
        }

        BankHeader header = new BankHeader();
        header.setBankVersionID(DemoBankPlugin.BANK_VERSION_ID);
        header.setBankLoginID("demo_login");
        DemoBalanceRequest request = new DemoBalanceRequest();
        request.setHeader(header);
        // Balance as a cent string; DemoBalanceProcess converts it to yuan for the response.
        request.setAccNo("6222000011112222");
        request.setBalanceCent("12345678");
        BankTask task = new BankTask();
        // Each task gets its own generated id.
        task.setId(Sequence.gen16Sequence());
        task.setRequest(request);
        task.setContext(EBContext.getContext());
        // The result exposes the base response type; the cast below assumes DemoBalanceProcess
        // built the response.
        BankTaskResult result = SpringContextUtil.getBean(DefaultBankTaskExecutor.class).syncInvoke(task);
        DemoBalanceResponse response = (DemoBalanceResponse) result.getResponse();
        System.out.println("bank task response: account " + response.getAccNo() + " balance " + response.getBalance() + " yuan");

        NotePayableInfo payable = new NotePayableInfo();
        payable.setCustomID(TENANT);
        payable.setBankVersionID(DemoBankPlugin.BANK_VERSION_ID);
        payable.setStatus(PaymentState.INITIAL.getId());
        // A fresh batch id lets selectByBatchSeqID below find this record.
        payable.setBatchSeqId(Sequence.gen16Sequence());
        payable.setDetailSeqId("1");
        payable.setBillNo("130000000000120241203000000001");
        payable.setAmount(new BigDecimal("10000.00"));
        payable.setCurrency("CNY");
        // Six months from the run date, so the printed due date differs between runs.
        payable.setDueDate(LocalDate.now().plusMonths(6));
        NotePayableInfoService service = NotePayableInfoService.getInstance();
        service.save(Lists.newArrayList(payable));
        // get(0) takes the first record for the batch id and throws if the list is empty.
        NotePayableInfo reread = service.selectByBatchSeqID(payable.getBatchSeqId()).get(0);
        // id and version are not set on the object before saving; the printout shows the values
        // read back.
        System.out.println("note payable re-read: id " + reread.getId() + ", bill " + reread.getBillNo() + ", amount " + reread.getAmount()
                + " " + reread.getCurrency() + ", due " + reread.getDueDate() + ", status " + reread.getStatus() + ", version " + reread.getVersion());
        //银行前置机线程池的线程不是守护线程，示例在此结束进程
        System.exit(0);
    }
}
