/*
 * Customises the overtime application bill import so that attendance file lookups go through maps
 * keyed by the uploaded number. initImportData passes three maps to BillCommonService together
 * with the uploaded rows. Nothing else in this class writes to these maps. queryImportBasedata
 * then swaps the matched id for the attfilebasef7 field with the id of the entry in numberAndTop1.
 * afterImportData checks the attendance file for that number and copies the file, person and
 * version objects onto the bill. Both later hooks depend on the maps filled during initImportData.
 */
package kd.wtc.wtom.fromplugin.web.otapplybill;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.BasedataItem;
import kd.bos.entity.datamodel.events.BeforeImportDataEventArgs;
import kd.bos.entity.datamodel.events.ImportDataEventArgs;
import kd.bos.entity.datamodel.events.InitImportDataEventArgs;
import kd.bos.entity.datamodel.events.QueryImportBasedataEventArgs;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.mvc.bill.BillModel;
import kd.bos.orm.util.CollectionUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hr.hbp.formplugin.web.HRDataBaseEdit;
import kd.wtc.wtbs.business.bill.BillCommonService;
import kd.wtc.wtbs.common.enums.bill.BillTypeEnum;
import kd.wtc.wtbs.common.util.third.collect.Lists;

/**
 * 加班申请表单导入插件
 *
 */
public class OtApplyBillImportEdit extends HRDataBaseEdit {
    private static final Log logger = LogFactory.getLog(OtApplyBillImportEdit.class);
    /**
     * 人员编号和对应的考勤档案信息子集数据
     */
    private Map<String, DynamicObject> numberAndTop1 = new HashMap<>(16);
    /**
     * 人员编号和对应的人员dy
     */
    private Map<String, DynamicObject> numberAndPersonDy = new HashMap<>(16);
    /**
     * 人员编号和对应的考勤档案dy
     */
    private Map<String, DynamicObject> numberAndAttFileBoDy = new HashMap<>(16);


    @Override
    public void beforeImportData(BeforeImportDataEventArgs e) {
        super.beforeImportData(e);
    }

    @Override
    public void queryImportBasedata(QueryImportBasedataEventArgs eventArgs) {
        super.queryImportBasedata(eventArgs);
        // Each entry pairs a looked-up basedata item with its list of matches. Entries are changed
        // in place with setValue, so the import uses the replaced list.
        Map<BasedataItem, List<Object>> searchResult = eventArgs.getSearchResult();
        if (logger.isDebugEnabled()) {
            logger.debug("OtApplyBillImportEdit_queryImportBasedata searchResult.size = {}", searchResult.size());
        }
        for (Map.Entry<BasedataItem, List<Object>> baseDataItemListEntry : searchResult.entrySet()) {
            BasedataItem basedataItem = baseDataItemListEntry.getKey();
            if (basedataItem != null) {
                // Only the attfilebasef7 field is rewritten. Its search value is the uploaded
                // number and serves as the key into numberAndTop1.
                if ("attfilebasef7".equals(basedataItem.getFieldKey())) {
                    //获取上传的工号，然后拿工号去查询考情档案base数据
                    String attFileNum = basedataItem.getSearchValue();
                    //获取考勤档案子集信息
                    DynamicObject attFileVersion = numberAndTop1.get(attFileNum);
                    // When no version is found, the original search result stays unchanged and the
                    // miss is only logged.
                    if (attFileVersion != null) {
                        //放入考勤档案子集id
                        baseDataItemListEntry.setValue(Lists.newArrayList(attFileVersion.getLong("id")));
                    } else {
                        logger.info("OtApplyBillImportEdit_queryImportBasedata cant not find attfileVersion, attFileNum = {},numberAndTop1.size = {}", attFileNum, numberAndTop1.size());
                    }
                }
            }
        }
    }

    @Override
    public void initImportData(InitImportDataEventArgs e) {
        super.initImportData(e);
        // 获取上传原数据
        List<Map<String, Object>> sourceDataList = e.getSourceDataList();
        // With a null or empty upload the maps are never filled, so later lookups in this class
        // return null.
        if(CollectionUtils.isEmpty(sourceDataList)){
            return;
        }
        //放进去的是人员编号和考勤档案信息，这里直接放人员编号和考勤档案
        BillCommonService commonService = new BillCommonService();
        commonService.initBillImportData(this.getView(), sourceDataList, numberAndTop1, numberAndPersonDy
                ,numberAndAttFileBoDy);
    }

    @Override
    public void afterImportData(ImportDataEventArgs e) {
        super.afterImportData(e);
        // The event source is cast to BillModel to reach the bill's data entity for the row just
        // imported.
        BillModel billModel = (BillModel) e.getSource();
        DynamicObject dataEntity = billModel.getDataEntity(true);
        DynamicObject attFileF7Dy = dataEntity.getDynamicObject("attfilebasef7");
        if (attFileF7Dy != null) {
            String number = attFileF7Dy.getString("number");
            // With no number the row keeps its imported values and skips the attendance file
            // check.
            if(HRStringUtils.isEmpty(number)){
                return;
            }
            DynamicObject attFile = numberAndAttFileBoDy.get(number);
            // attFile is null when the number is not in the map; any non-empty returned text is
            // treated as a rejection reason.
            String attFileError = BillCommonService.getInstance().judgeAttFile(attFile, BillTypeEnum.OVERTIMEBILL.getBillName());
            if (HRStringUtils.isNotEmpty(attFileError)) {
                // The row is cancelled with that message, and the return leaves the fields below
                // unset.
                e.addCancelMessage(0, -1, attFileError);
                e.setCancel(true);
                return;
            }
            // All three values come from maps keyed by the same number, so the file, the person
            // and the version stay consistent with each other.
            dataEntity.set("attfile", attFile);
            dataEntity.set("personid", numberAndPersonDy.get(number));
            dataEntity.set("attfilebasef7", numberAndTop1.get(number));
        }
    }
}
