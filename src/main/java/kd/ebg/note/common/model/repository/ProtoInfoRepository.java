package kd.ebg.note.common.model.repository;

import java.util.ArrayList;
import java.util.List;

import kd.ebg.egf.common.annotation.Component;
import kd.ebg.note.common.model.ProtoInfo;

@Component
public class ProtoInfoRepository {

    public List<ProtoInfo> findByCreditCodeAndType(String creditCode, int type) {
        return new ArrayList<>();
    }

    public ProtoInfo findById(String id) {
        return new ProtoInfo();
    }

    public void save(ProtoInfo protoInfo) {
    }
}
