/*
 * Builds per-device, per-day log lines and writes queued entries to text files in appended UTF-8
 * batches. A static initializer picks the line separator from the OS name and starts one daemon
 * thread that polls a FIFO queue, collecting entries into batches of up to saveCountPer and
 * writing whenever a batch fills or the queue is empty. Each write opens one appending writer per
 * distinct file path, creating missing folders and files first, then flushes and closes them.
 * log() builds the path and a timestamped line and stores the result in logMap keyed by device.
 */
package com.jl.modules.job.task;

import com.jl.common.utils.DateUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.springframework.stereotype.Component;

@Component("txtLogger2")
public class TxtLogger2 {
    public static String dirName = "/record";
    /**
     * The working directory with "%20" turned back into spaces, plus "/record". SetRootDir can
     * replace it, and log() reads it on every call.
     */
    public static String rootDirString = System.getProperty("user.dir").replace("%20", " ") +dirName;
    //日志内容之间换行符
    public static String enterString = "\r\n";
    //一次内存可缓存记录条数
    public static int saveCountPer = 2000;

    /**
     * A second put for the same device replaces the value but keeps the key's original insertion
     * position.
     */
    public static Map logMap = new LinkedHashMap();

    // 原子性的FIFO队列
    static ConcurrentLinkedQueue<FileItem> concurrentLinkedQueue = new ConcurrentLinkedQueue<FileItem>();

    static {
        try {
            Properties props = System.getProperties(); //获得系统属性集
            String os_name = props.getProperty("os.name").toLowerCase(); //操作系统名称

            // On non-Windows systems lines end with "\n" instead of "\r\n".
            if (os_name != null && !os_name.contains("windows")) {
                enterString = "\n";
            }
            // Runs once, when the class is first initialized, so the writer thread exists before
            // any entry is queued.
            Thread thread = new Thread() {
                public void run() {
                    handQueue();
                }
            };
            // A daemon thread does not keep the JVM running at exit.
            thread.setDaemon(true);
            thread.start();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void SetRootDir(String rootString){
        rootDirString = rootString;
    }

    private static void handQueue() {
        List<FileItem> list = new ArrayList();
        FileItem fileItem = null;
        while (true) {
            try {
                // If a write throws, the exception is printed and the outer loop re-enters this
                // loop. The list is not cleared in that case, so its entries stay in the next
                // batch.
                for (; ; ) {
                    fileItem = concurrentLinkedQueue.poll();//不断地从并发队列里取出元素
                    if (fileItem != null) {
                        list.add(fileItem);
                        //写入集合
                        if (list.size() >= saveCountPer) {
                            writeToDisk2(list);
                            list.clear();
                        }
                    } else {
                        //写入集合
                        writeToDisk2(list);
                        list.clear();
                    }
                    // A 1 ms pause when the queue is empty keeps the loop from spinning at full
                    // CPU.
                    if (concurrentLinkedQueue.isEmpty()) {
                        Thread.sleep(1);
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private static void writeToDisk2(List<FileItem> list) throws IOException {

        if (list == null || list.size() == 0) {
            return;
        }
        BufferedWriter out = null;
        // Holds one writer per path for this batch only, so lines for the same file keep their
        // queue order.
        Map<String, BufferedWriter> map = new HashMap(100);
        for (FileItem item : list) {
            if (map.containsKey(item.getFilePath())) {
                map.get(item.getFilePath()).write(item.getLog() + enterString);
            } else {

                // Takes the folder as everything before the last "/". A path with no "/" makes
                // lastIndexOf return -1, and substring then throws.
                String dirPath = item.getFilePath().substring(0, item.getFilePath().lastIndexOf("/"));
                File file = new File(dirPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                file = new File(item.getFilePath());
                if (!file.exists()) {
                    file.createNewFile();
                }
                // The true flag opens the file in append mode, so earlier contents are kept.
                out = new BufferedWriter(new OutputStreamWriter(
                        new FileOutputStream(file, true), "utf-8"));
                out.write(item.getLog() + enterString);
                map.put(item.getFilePath(), out);
            }

        }

        // Each close sits in its own try, so one failing writer does not stop the others from
        // closing.
        for (BufferedWriter bufferedWriter : map.values()) {
            try{
            bufferedWriter.flush();
                bufferedWriter.close();
              }
            catch (Exception ex){

            }
        }
    }


    // Keeps only the latest entry per device in logMap
    public static void log(String log, String deviceNo) {
        try {
            String path = rootDirString;
            String filePath = "";
            path = path + "/" + DateUtils.format(new Date());
            Date date = new Date();
            // For example, device "A1" gives rootDir + "/" + a date folder from DateUtils.format +
            // "/A1.log".
            filePath = path + "/" + deviceNo + "" + ".log";
            // The stored line is the second-precision timestamp, four spaces, then the message.
            logMap.put(deviceNo, new FileItem(filePath, DateUtils.format(date, "yyyy-MM-dd HH:mm:ss") + "    " + log));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pairs a target file path with one line of text. Both are set only in the constructor.
     */
    static class FileItem {
        private String filePath;

        public String getFilePath() {
            return filePath;
        }

        public String getLog() {
            return log;
        }

        private String log;

        public FileItem(String filePath, String log) {
            this.filePath = filePath;
            this.log = log;
        }
    }

    public static void main(String args[]){

    }
}
