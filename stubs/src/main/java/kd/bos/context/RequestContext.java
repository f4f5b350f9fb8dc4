package kd.bos.context;

/**
 * 替身：苍穹平台的请求上下文，线程内保存当前租户；宿主通过 setTenantId 设置。
 */
public class RequestContext {
    private static final ThreadLocal<RequestContext> CURRENT = InheritableThreadLocal.withInitial(RequestContext::new);

    private String tenantId;

    public static RequestContext get() {
        return CURRENT.get();
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
