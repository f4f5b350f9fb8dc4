/*
 * Reads an .xls sheet from the classpath into one map per row, keyed by the caller's column names
 * in column order. Every map holds every name: absent rows or cells, and cell types other than
 * text, number and boolean, give empty strings. An IOException while reading is logged and
 * rethrown as a service exception naming the file.
 */
package kd.ebg.note.common.framework.utils;

import com.google.common.io.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.log.EBGLogger;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellType;

public class XlsUtlis {

    private static EBGLogger logger = EBGLogger.getInstance().getLogger(XlsUtlis.class);

    /**
     * 解析文件（xls文件）
     */
    public static List<Map<String, String>> analysisXlsFile(String filePath, String[] rowNameArray, String sheetName, boolean isSkipFirstLine) {
        List<Map<String, String>> resultList = new ArrayList<>();
        HSSFWorkbook workbook = null;
        InputStream inputStream = null;
        try {
            // filePath is a classpath resource name resolved by Guava's Resources.getResource, not
            // a file-system path; a missing resource raises IllegalArgumentException, which the
            // IOException catch below does not handle.
            inputStream = Resources.getResource(filePath).openStream();
            // 构造 Workbook 工作簿对象
            workbook = new HSSFWorkbook(inputStream);
            // 根据名称获得Sheet表
            HSSFSheet sheet = workbook.getSheet(sheetName);
            // 获得数据的总行数
            int lastRowNum = sheet.getLastRowNum();
            int startLine = 0;
            if (isSkipFirstLine) {
                startLine = 1;
            }
            logger.info("xls解析-文件名：{}-总行数：{}", filePath, lastRowNum);
            // getLastRowNum is the zero-based index of the last row, hence the <= bound: a header
            // plus three data rows gives 3, and skipping the first line reads rows 1 to 3.
            for (int i = startLine; i <= lastRowNum; i++) {
                HSSFRow row = sheet.getRow(i);
                Map<String, String> paramMap = new HashMap<String, String>(rowNameArray.length);
                for (int j = 0; j < rowNameArray.length; j++) {
                    String value = "";
                    // A row never written in the sheet comes back as null from getRow, yet it
                    // still produces a map whose values are all empty strings.
                    HSSFCell cell = row == null ? null : row.getCell(j);
                    if (cell == null) {
                        paramMap.put(rowNameArray[j], value);
                    } else {
                        CellType cellType = cell.getCellType();
                        if (cellType.equals(CellType.STRING)) {
                            value = cell.getStringCellValue();
                        }
                        if (cellType.equals(CellType.NUMERIC)) {
                            // Numbers are rounded to whole values, so 12.5 gives "13" and 12.4
                            // gives "12", and fractional parts do not appear in the result.
                            value = Math.round(cell.getNumericCellValue()) + "";
                        }
                        if (cellType.equals(CellType.BOOLEAN)) {
                            value = Boolean.toString(cell.getBooleanCellValue());
                        }
                        paramMap.put(rowNameArray[j], value);
                    }
                }
                resultList.add(paramMap);
            }
        } catch (IOException e) {
            logger.error("xls解析异常：" + e.getMessage());
            throw EBExceiptionUtil.serviceException(String.format(ResManager.loadKDString("xls解析异常：%s", "XlsUtlis_0", "ebg-note-common", new Object[0]), filePath), e);
        } finally {
            // The workbook is closed only inside this block, after the stream has closed without
            // error.
            if (inputStream != null) {
                try {
                    inputStream.close();
                    if (workbook != null) {
                        try {
                            workbook.close();
                        } catch (IOException io) {
                            logger.error("读取xls文件-io关闭异常：" + io.getMessage());
                        }
                    }
                } catch (IOException e) {
                    logger.error("io关闭异常：" + e.getMessage());
                }
            }
        }
        return resultList;
    }
}
