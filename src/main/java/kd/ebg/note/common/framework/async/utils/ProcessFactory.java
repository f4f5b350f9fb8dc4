/*
 * Picks the handler (IProcess) for a BankRequest. At construction every supplied process is
 * grouped under the class named by the first type argument of its first directly declared generic
 * interface, and the grouping is frozen in an unmodifiable map. getProcess looks up the group for
 * the request's exact runtime class and returns the first process in it whose match accepts the
 * request. It throws a pre-check exception when the request is null, when its class has no group,
 * or when no process in the group matches. getInstance fetches the instance held by the Spring
 * context.
 */
package kd.ebg.note.common.framework.async.utils;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.annotation.Component;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.bank.info.BankRequest;
import kd.ebg.note.common.framework.async.IProcess;
import kd.ebg.note.common.utils.SpringContextUtil;

@Component
public class ProcessFactory {

    private final List<IProcess> processList;

    private final Map<Class<?>, List<IProcess>> processMap;

    /**
     * Each group keeps the order of the injected list, and that order decides which process
     * getProcess returns when several match the same request.
     */
    public ProcessFactory(List<IProcess> processes) {
        this.processList = processes;
        Map<Class<?>, List<IProcess>> map = new HashMap<>();

        for (IProcess process : processes) {
            Class<?> requestClass = this.getRequestClass(process);
            if (!map.containsKey(requestClass)) {
                map.put(requestClass, new ArrayList<>());
            }
            List<IProcess> processList = map.get(requestClass);
            processList.add(process);
        }
        // Only the map is wrapped, so keys cannot be added or removed after construction.
        this.processMap = Collections.unmodifiableMap(map);
    }

    public static ProcessFactory getInstance() {
        return SpringContextUtil.getBean(ProcessFactory.class);
    }


    /**
     * 获取对应process 中定义的范型
     */
    private Class<?> getRequestClass(IProcess process) {
        // The process class must itself declare a parameterized interface first, such as
        // implements IProcess<XRequest>, which maps to XRequest. If it declares no interface,
        // indexing the empty array throws. If the first interface is raw, the cast throws.
        return (Class<?>) ((ParameterizedType) process.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
    }

    public IProcess getProcess(final BankRequest request) {
        if (Objects.isNull(request)) {
            throw EBExceiptionUtil.preCheckException(ResManager.loadKDString("请求对象为空。", "ProcessFactory_0", "ebg-note-common"));
        }

        // The lookup uses the request's exact runtime class, so a subclass of a registered request
        // type finds no group and fails here.
        if (!this.processMap.containsKey(request.getClass())) {
            throw EBExceiptionUtil.preCheckException(String.format(ResManager.loadKDString("没有处理：%s 的处理器。", "ProcessFactory_5", "ebg-note-common"), request.getClass().getName()));
        }

        IProcess result = null;
        // 取第一个匹配该请求的处理器
        List<IProcess> processList = processMap.get(request.getClass());
        for (IProcess process : processList) {
            // Stops at the first process whose match returns true, so later processes in the group
            // are never consulted for this request.
            if (process.match(request)) {
                result = process;
                break;
            }
        }

        if (Objects.isNull(result)) {
            throw EBExceiptionUtil.preCheckException(String.format(ResManager.loadKDString("request 参数类型:%s 没有找到合适的 process。", "ProcessFactory_6", "ebg-note-common"), request.getClass().getName()));
        }

        return result;
    }
}
