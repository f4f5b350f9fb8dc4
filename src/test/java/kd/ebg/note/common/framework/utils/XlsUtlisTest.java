/*
 * Writes a small .xls workbook into the test class-path root and reads it back with
 * XlsUtlis.analysisXlsFile, which is expected to return one map per row keyed by the given column
 * names. The file goes into the folder that getResource("/") points to, so that analysisXlsFile
 * can find "banks.xls" by name.
 */
package kd.ebg.note.common.framework.utils;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 解析类路径上的 xls 文件。
 */
class XlsUtlisTest {

    @Test
    void rowsAreReadByColumnNameWithOrWithoutTheHeader() throws Exception {
        Path file = Paths.get(XlsUtlisTest.class.getResource("/").toURI()).resolve("banks.xls");
        try (HSSFWorkbook workbook = new HSSFWorkbook(); OutputStream out = Files.newOutputStream(file)) {
            HSSFSheet sheet = workbook.createSheet("banks");
            HSSFRow header = sheet.createRow(0);
            header.createCell(0).setCellValue("name");
            header.createCell(1).setCellValue("code");
            HSSFRow row = sheet.createRow(1);
            row.createCell(0).setCellValue("演示银行");
            // A numeric cell of 102.6; the expected read-back is "103", so numbers come back
            // rounded to whole numbers as text.
            row.createCell(1).setCellValue(102.6);
            // A boolean cell, expected back as "true".
            row.createCell(2).setCellValue(true);
            workbook.write(out);
        }
        // Four names for three written columns: the expected map gives the missing fourth column,
        // remark, an empty string.
        String[] columns = {"name", "code", "direct", "remark"};
        // true skips the first row as a header; with false it is kept, giving two rows whose first
        // holds the header texts as values.
        List<Map<String, String>> rows = XlsUtlis.analysisXlsFile("banks.xls", columns, "banks", true);
        assertEquals(List.of(Map.of("name", "演示银行", "code", "103", "direct", "true", "remark", "")), rows);
        List<Map<String, String>> withHeader = XlsUtlis.analysisXlsFile("banks.xls", columns, "banks", false);
        assertEquals(2, withHeader.size());
        assertEquals("name", withHeader.get(0).get("name"));
    }
}
