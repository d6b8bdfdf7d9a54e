/*
 * Lets a mobile user pick overtime dates on a calendar custom control and shows the picked dates
 * as card-entry rows. Incoming dates come from the "chooseDate" custom parameter and are
 * normalized to yyyy-MM-dd. They are then written both to the entry and to the page cache under
 * "cachedate", and the calendar receives an INIT message. That cached list is the shared state:
 * row clicks remove one date, the empty button clears all, and calendar choose events rebuild the
 * entry. On close, the cached list is returned to the parent form.
 */
package kd.wtc.wtom.fromplugin.mob.workover;

import java.text.ParseException;
import java.util.EventObject;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.ext.form.control.CustomControl;
import kd.bos.form.cardentry.CardEntry;
import kd.bos.form.control.Control;
import kd.bos.form.control.events.RowClickEvent;
import kd.bos.form.control.events.RowClickEventListener;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.events.CustomEventArgs;
import kd.bos.form.plugin.AbstractMobFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.wtc.wtbs.common.enums.CalendarChooseTypeEnum;
import kd.wtc.wtbs.common.enums.CustomControlInteractEnum;
import kd.wtc.wtbs.common.model.customcontrol.CalendarChooseInitModel;
import kd.wtc.wtbs.common.model.customcontrol.CustomControlInteractModel;
import kd.wtc.wtbs.common.util.WTCDateUtils;
import kd.wtc.wtbs.common.util.WTCInteDateUtil;
import kd.wtc.wtbs.common.util.third.util.CollectionUtils;

/**
 * 加班日期选择插件
 */
public class OverTimeDatePlugin extends AbstractMobFormPlugin implements RowClickEventListener {
    /**
     * Used only to warn about incoming date strings that fail to parse.
     */
    private static final Log logger = LogFactory.getLog(OverTimeDatePlugin.class);

    @Override
    public void registerListener(EventObject eventObject) {
        super.registerListener(eventObject);
        // Row clicks on the date entry act as deletions, handled in entryRowClick.
        CardEntry dateContainer = this.getView().getControl("dateentity");
        dateContainer.addRowClickListener(this);
        // Both buttons go to click(); any key other than btnempty closes the view, and the result
        // is handed back in beforeClosed.
        this.addClickListeners("btnsave");
        this.addClickListeners("btnempty");
    }

    @Override
    public void afterCreateNewData(EventObject evt) {
        super.beforeBindData(evt);
        Map<String, Object> customParams = this.getView().getFormShowParameter().getCustomParams();
        List<String> chooseDate = (List<String>) customParams.get("chooseDate");
        if (CollectionUtils.isNotEmpty(chooseDate)) {
            // Each string is parsed with the user's date format and rewritten as yyyy-MM-dd; a
            // string that fails to parse is kept unchanged, so the list keeps its size and order.
            chooseDate = chooseDate.stream().map(dateStr -> {
                try {
                    dateStr = WTCDateUtils.date2Str(WTCInteDateUtil.getUserSimpleDateFormat().parse(dateStr), "yyyy-MM-dd");
                } catch (ParseException e) {
                    logger.warn("OverTimeDatePlugin.afterCreateNewData.dateStr:{}", dateStr);
                }
                return dateStr;
            }).collect(Collectors.toList());
        }
        // Fills the rows and seeds the cache before the calendar is initialised with the same
        // list.
        this.createEntry(chooseDate);
        CalendarChooseTypeEnum calendarType = CalendarChooseTypeEnum.SEPARATE;
        // Without a calendarType parameter the calendar uses SEPARATE mode.
        if (customParams.get("calendarType") != null) {
            calendarType = CalendarChooseTypeEnum.getEnumByKey((String) customParams.get("calendarType"));
        }
        this.initCalendar(chooseDate,calendarType);
        //无日期时保留一行空白行，并隐藏其日期和删除控件
        if (CollectionUtils.isEmpty(chooseDate)) {
            // This placeholder row has no cached date, so entryRowClick returns without deleting
            // it.
            this.getModel().batchCreateNewEntryRow("dateentity", 1);
            CardEntry entryGrid = this.getView().getControl("dateentity");
            entryGrid.setChildVisible(false, 0,
                    new String[]{"datetextfield", "vectordelete"});
        }
    }

    @Override
    public void entryRowClick(RowClickEvent evt) {
        // Row indexes match list indexes because createEntry writes rows in list order.
        String dateStr = this.getView().getPageCache().get("cachedate");
        if (StringUtils.isEmpty(dateStr)) {
            return;
        }
        List<String> dateList = (List<String>) SerializationUtils.fromJsonString(dateStr, List.class);
        // Clicks on rows past the cached list are ignored; with 3 cached dates, a click on row 3
        // returns here.
        if (CollectionUtils.isEmpty(dateList) || evt.getRow() > dateList.size() - 1) {
            return;
        }
        // Removing the row and the list element at the same index keeps the two aligned before the
        // calendar and cache are updated.
        this.getModel().deleteEntryRow("dateentity", evt.getRow());
        dateList.remove(evt.getRow());
        this.sendToCustomControl(dateList);
        this.getView().getPageCache().put("cachedate", SerializationUtils.toJsonString(dateList));
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control control = (Control)evt.getSource();
        String key = control.getKey();
        if (HRStringUtils.equals("btnempty", key)) {
            String dateStr = this.getView().getPageCache().get("cachedate");
            if (StringUtils.isEmpty(dateStr)) {
                return;
            }
            List<String> dateList = (List<String>) SerializationUtils.fromJsonString(dateStr, List.class);
            if (!CollectionUtils.isEmpty(dateList)) {
                // Deleting from the last row down keeps the remaining indexes valid as rows shift.
                for (int index = dateList.size() - 1; index >= 0; --index) {
                    this.getModel().deleteEntryRow("dateentity", index);
                }
                dateList.clear();
            }
            this.sendToCustomControl(dateList);
            // With the key removed, beforeClosed returns null to the parent.
            this.getView().getPageCache().remove("cachedate");
        } else {
            this.getView().close();
        }
    }

    @Override
    public void customEvent(CustomEventArgs customEventArgs) {
        String key = customEventArgs.getKey();
        String eventName = customEventArgs.getEventName();
        // Only the calendar's DATE_CHOOSE event is handled; its args are a JSON array of date
        // strings that replace all rows and the cache, and nothing is sent back to the calendar.
        if ("customcalendar".equals(key) && CustomControlInteractEnum.DATE_CHOOSE.getEvent().equals(eventName)) {
            List<String> dateChoose = (List<String>) SerializationUtils.fromJsonString(customEventArgs.getEventArgs(), List.class);
            this.createEntry(dateChoose);
        }
    }

    @Override
    public void beforeClosed(BeforeClosedEvent beforeClosedEvent) {
        super.beforeClosed(beforeClosedEvent);
        String dateStr = this.getView().getPageCache().get("cachedate");
        // Stays null when nothing is cached, so the parent receives null rather than an empty
        // list.
        List<String> dateList = null;
        if (!StringUtils.isEmpty(dateStr)) {
            dateList = (List<String>) SerializationUtils.fromJsonString(dateStr, List.class);
        }
        this.getView().returnDataToParent(dateList);
    }

    /**
     * 初始化自定义控件
     *
     * @param chooseDate 日期列表
     */
    private void initCalendar(List<String> chooseDate,CalendarChooseTypeEnum calendarChooseType) {
        CustomControl customcontrol = this.getView().getControl("customcalendar");
        CustomControlInteractModel customControlModel = new CustomControlInteractModel();
        customControlModel.setEvent(CustomControlInteractEnum.INIT.getEvent());
        CalendarChooseInitModel calendarChooseInitModel = new CalendarChooseInitModel();
        calendarChooseInitModel.setCalendarType(calendarChooseType);
        // The calendar allows at most 10 chosen dates.
        calendarChooseInitModel.setMaxChoose(10);
        calendarChooseInitModel.setDateList(chooseDate);
        if (!CollectionUtils.isEmpty(chooseDate)) {
            // The calendar opens on the month of the first date, so list order decides the
            // starting view.
            calendarChooseInitModel.setCurrentMonth(chooseDate.get(0));
        }
        customControlModel.setArgs(calendarChooseInitModel);
        customControlModel.setTimestamp(System.currentTimeMillis());
        customcontrol.setData(customControlModel);
    }

    /**
     * 生成单据体的日期数据
     *
     * @param dateList 日期列表
     */
    private void createEntry(List<String> dateList) {
        IDataModel model = this.getModel();
        // Existing rows are cleared first so the entry matches the list exactly; an empty list
        // leaves no rows, but the cache is still rewritten.
        model.deleteEntryData("dateentity");
        if (!CollectionUtils.isEmpty(dateList)) {
            model.batchCreateNewEntryRow("dateentity", dateList.size());
            for (int index = 0; index < dateList.size(); ++index) {
                String dateStr = dateList.get(index);
                // Rows show each yyyy-MM-dd string in the user's format and system time zone,
                // while the cache keeps the yyyy-MM-dd form.
                model.setValue("datetextfield", WTCInteDateUtil.formatDateStrBySysTzAndUserFmt(dateStr, "yyyy-MM-dd"), index);
            }
        }
        this.getView().getPageCache().put("cachedate", SerializationUtils.toJsonString(dateList));
    }

    /**
     * Pushes the current list to the calendar as a DATE_DATA message after a row deletion or a
     * clear, unlike the INIT message sent once on creation.
     */
    private void sendToCustomControl(List<String> dateList) {
        CustomControl customcontrol = this.getView().getControl("customcalendar");
        CustomControlInteractModel customControlModel = new CustomControlInteractModel();
        customControlModel.setEvent(CustomControlInteractEnum.DATE_DATA.getEvent());
        customControlModel.setArgs(dateList);
        customControlModel.setTimestamp(System.currentTimeMillis());
        customcontrol.setData(customControlModel);
    }
}
