/*
 * Writes a collection of rows to a single-sheet .xls workbook, either to an HTTP response as a
 * download or to an output stream. The public export sets the download headers and passes the
 * response stream to the generic export. That method turns each element into an Object[] row,
 * either directly or by calling public getters derived from fieldNames. The list export then
 * builds a header row from headers and one body row per element, and writes the workbook. Bad
 * arguments throw BusinessException with REPORT_EXPORT_PARAM_IN, and values of unsupported types
 * throw it with REPORT_EXPORT.
 */
package com.mitevex.common.utils;

import com.mitevex.common.exceptions.BusinessException;
import com.mitevex.common.exceptions.ErrorCodeEnum;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;

/**
 * 导出excel 定义excel的格式
 *
 */
public class ExcelUtils {

	
	/**
	 * 通过response对象直接将数据写出到浏览器上
	 * @param <T>
	 * @param fileName
	 * @param headers
	 * @param fieldNames
	 * @param data
	 * @param response
	 * @throws IOException
	 * @throws SecurityException 
	 * @throws NoSuchMethodException 
	 * @throws InvocationTargetException 
	 * @throws IllegalArgumentException 
	 * @throws IllegalAccessException 
	 */
	public static<T> void export(String fileName, String[] headers, String[] fieldNames,
			Collection<T> data, HttpServletResponse response) throws IOException, NoSuchMethodException, SecurityException, IllegalAccessException, IllegalArgumentException, InvocationTargetException{

		String exportFileName = fileName + ".xls";
		// Clears any buffered output and headers already set, so the spreadsheet bytes are the
		// only body sent.
		response.reset();
		//设置编码格式
		response.setContentType("application/vnd.ms-excel;charset=utf-8");
		//设置字符集
		response.setCharacterEncoding("utf-8");
		// The name's bytes in the platform default charset are reread as ISO-8859-1, one header
		// character per byte, so a non-ASCII file name reaches the header unchanged at the byte
		// level.
		response.addHeader("Content-Disposition", "attachment;filename="
				+ new String(exportFileName.getBytes(), "iso-8859-1"));
		response.setContentType("application/msexcel");
		BufferedOutputStream out = new BufferedOutputStream(response.getOutputStream());
		export(fileName, headers, fieldNames, data, out);
		// The buffer is flushed so that every workbook byte reaches the response; the stream
		// itself is not closed here.
		out.flush();
	}
	
	/**
	 * 
	 * @param <T>
	 * @param headers 标题列表
	 * @param fieldNames 属性字段列表
	 * @param data 打印的数据
	 * @param out 流
	 * @throws IOException 
	 * @throws InvocationTargetException 
	 * @throws IllegalArgumentException 
	 * @throws IllegalAccessException 
	 * @throws SecurityException 
	 * @throws NoSuchMethodException 
	 */
	@SuppressWarnings({ "rawtypes" })
	private static<T> void export(String fileName, String[] headers, String[] fieldNames,
			Collection<T> data, OutputStream out) throws IOException, NoSuchMethodException, SecurityException, IllegalAccessException, IllegalArgumentException, InvocationTargetException{
		check(fileName, headers, fieldNames, out);
		// With no data, the workbook still holds the header row.
		if(data == null){
			export(fileName, headers, null, out);
			return;
		}
		List<Object[]> list = new ArrayList<Object[]>();
		for(T t : data){
			// Arrays pass through as rows and ignore fieldNames. Any other element is read by
			// reflection, one getter per field name, in the order of fieldNames, with the getter
			// name built from "get" and the result of StringUtils.firstCharUpCase. A null element
			// fails at getClass, and a missing or non-public getter makes getMethod throw
			// NoSuchMethodException.
			if(t instanceof Object[]){
				list.add((Object[])t);
			}else{
				Class clazz = t.getClass();
				Object[] arr = new Object[fieldNames.length];
				for(int i = 0; i < fieldNames.length; i++){
					String fieldName = fieldNames[i];
					String getMethodName = "get" + StringUtils.firstCharUpCase(fieldName);
					Method getMethod = clazz.getMethod(getMethodName);
					arr[i] = getMethod.invoke(t);
				}
				list.add(arr);
			}
		}
		export(fileName, headers,list, out);
	}
	
	/**
	 * 
	 * @param headers 标题列表
	 * @param data 打印的数据
	 * @param out 流
	 * @throws IOException 
	 */
	private static void export(String fileName, String[] headers, List<Object[]> data, OutputStream out) throws IOException{
		check(fileName, headers, out);
		HSSFWorkbook workbook = new HSSFWorkbook();
		
		// The file name also becomes the sheet name.
		HSSFSheet sheet = workbook.createSheet(fileName);
		sheet.setDefaultColumnWidth(15);

		HSSFRow row = sheet.createRow(0);   
		
		//表头
		HSSFCellStyle styleHeader = getCellStyleHeader(workbook);
		
		//内容
		HSSFCellStyle styleBody = getCellStyleBody(workbook);
		
		// Row 0 holds the headers. Both styles are made once and shared by every cell, since an
		// .xls workbook can hold only a limited number of cell styles.
		for (int i = 0; i < headers.length; i++) {
			HSSFCell cell = row.createCell(i);   
		    HSSFRichTextString text = new HSSFRichTextString(headers[i]);   
			cell.setCellStyle(styleHeader);
		    cell.setCellValue(text);
		}
		
		if(data != null && data.size() > 0){
			// Data row i is sheet row i and takes element i - 1, so the body starts directly under
			// the header. Each row's own length sets its cell count, so a row may have more or
			// fewer cells than there are headers.
			for (int i = 1; i <= data.size(); i++) { 
			      row = sheet.createRow(i);   
			      
			      Object[] rowData = data.get(i - 1);
			      for (int j = 0; j < rowData.length; j++) {  
			    	  HSSFCell cell = row.createCell(j);
			    	  cell.setCellStyle(styleBody);
			          setCellValue(cell, rowData[j]);
			      }   
			 } 
		}
		
		// Writes the whole workbook in one pass and leaves the stream open for the caller.
		workbook.write(out);   
	}
	
	/**
	 * 设置单元格的值
	 * @param cell
	 * @param value 值类型(String,Integer,Long,Double,Float,BigDecimal,null)
	 */
	private static void setCellValue(HSSFCell cell, Object value) { 
		// Null becomes an empty string cell rather than a blank one.
		if(value  == null){
			cell.setCellType(HSSFCell.CELL_TYPE_STRING);  
			cell.setCellValue("");
		}else{
			if(value instanceof String){
				cell.setCellType(HSSFCell.CELL_TYPE_STRING);  
				cell.setCellValue(value.toString());
			}else if(value instanceof Float){
				cell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);  
				cell.setCellValue(Float.valueOf(value.toString()));
			}else if(value instanceof Double){
				cell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);  
				cell.setCellValue(Double.valueOf(value.toString()));
			}else if(value instanceof Long){
				cell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);  
				cell.setCellValue(Long.valueOf(value.toString()));
			}else if(value instanceof Integer){
				cell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);  
				cell.setCellValue(Integer.valueOf(value.toString()));
			}else if(value instanceof BigDecimal){
				cell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);  
				// BigDecimal is rounded half-up to two places before it becomes a double; for
				// example, 2.345 becomes 2.35 and 2.344 becomes 2.34.
				cell.setCellValue(new BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).doubleValue());
			}else{
				// Any other type, such as Date, Boolean or Short, stops the whole export with
				// REPORT_EXPORT.
				throw new BusinessException(ErrorCodeEnum.REPORT_EXPORT, "不能处理的类型");
			}
		}
	} 
	
	/**
	 * 内容的样式
	 * @param workbook
	 * @return
	 */
	private static HSSFCellStyle getCellStyleBody(HSSFWorkbook workbook){
		 // 生成另一个样式
	     HSSFCellStyle style2 = workbook.createCellStyle();
	     style2.setFillForegroundColor(HSSFColor.LIGHT_YELLOW.index);
	     style2.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
	     // 生成边框
	     style2.setBorderBottom(HSSFCellStyle.BORDER_THIN);
	     style2.setBorderLeft(HSSFCellStyle.BORDER_THIN);
	     style2.setBorderRight(HSSFCellStyle.BORDER_THIN);
	     style2.setBorderTop(HSSFCellStyle.BORDER_THIN);
	     // 生成并设置另一个样式
	     style2.setAlignment(HSSFCellStyle.ALIGN_CENTER);
	     style2.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);
	     // 把字体应用到当前样式
	     HSSFFont font2 = workbook.createFont();
	     font2.setBoldweight(HSSFFont.BOLDWEIGHT_NORMAL);
	     style2.setFont(font2);
	     return style2;
	}
	
	/**
	 * 表头的样式
	 * @param workbook
	 * @return
	 */
	private static HSSFCellStyle getCellStyleHeader(HSSFWorkbook workbook){
		// 生成一个样式
		HSSFCellStyle style = workbook.createCellStyle();
		style.setFillForegroundColor(HSSFColor.SKY_BLUE.index);
		style.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
		// 生成边框
		style.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		style.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		style.setBorderRight(HSSFCellStyle.BORDER_THIN);
		style.setBorderTop(HSSFCellStyle.BORDER_THIN);
		// 生成并设置另一个样式
		style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
	
		HSSFFont font = workbook.createFont();
		font.setColor(HSSFColor.VIOLET.index);
		font.setFontHeightInPoints((short) 12);
		font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		style.setFont(font);
		return style;
	}
	
	/**
	 * Check used by the list export, where fieldNames are no longer needed. An empty file name,
	 * empty headers or a null stream each throw before any workbook is built.
	 */
	private static void check(String fileName, String[] headers, OutputStream out){
		if (StringUtils.isEmpty(fileName)) {
			throw new BusinessException(ErrorCodeEnum.REPORT_EXPORT_PARAM_IN, "fileName不能为空");
		}
		if (headers == null || headers.length == 0){
			throw new BusinessException(ErrorCodeEnum.REPORT_EXPORT_PARAM_IN, "headers不能为空");
		}
		if (out == null){
			throw new BusinessException(ErrorCodeEnum.REPORT_EXPORT_PARAM_IN, "outputStream不能为空");
		}
	}
	
	/**
	 * Also requires fieldNames, even when every element is an Object[] and the names would go
	 * unused.
	 */
	private static void check(String fileName, String[] headers, String[] fieldNames, OutputStream out){
		if (StringUtils.isEmpty(fileName)) {
			throw new BusinessException(ErrorCodeEnum.REPORT_EXPORT_PARAM_IN, "fileName不能为空");
		}
		if (headers == null || headers.length == 0){
			throw new BusinessException(ErrorCodeEnum.REPORT_EXPORT_PARAM_IN, "headers不能为空");
		}
		if (fieldNames == null || fieldNames.length == 0){
			throw new BusinessException(ErrorCodeEnum.REPORT_EXPORT_PARAM_IN, "fieldName不能为空");
		}
		if (out == null){
			throw new BusinessException(ErrorCodeEnum.REPORT_EXPORT_PARAM_IN, "outputStream不能为空");
		}
	}

	public static void main(String[] args) {
        
	}
}
