/*
 * Wraps one JSch SFTP session for moving files between a remote server and the local directory
 * /var/data/sftp. A caller builds it with LoginInfo, calls connect() to open the session and
 * channel kept in sshSession and sftp, uses the transfer, list, rename and delete methods, then
 * calls disconnect(). Downloads copy a whole remote directory or the files matching a name pattern
 * and return local paths. Uploads create absolute remote directories as needed and return the
 * remote paths written.
 */
package com.drarator.enos.component.commons.operations;

import com.drarator.enos.component.commons.pojo.FileInfo;
import com.drarator.enos.component.commons.pojo.LoginInfo;
import com.drarator.enos.component.commons.pojo.PostAction;
import com.drarator.enos.component.commons.util.FileHelper;
import com.google.common.base.CharMatcher;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpATTRS;
import com.jcraft.jsch.SftpException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import lombok.SneakyThrows;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SftpOperations {
	private static final Logger log = LoggerFactory.getLogger(SftpOperations.class);

	/**
	 * Local root for every download; downloadFile creates it on demand and writes under its
	 * canonical path.
	 */
	public static final String LOCAL_FILE_DIR = "/var/data/sftp";
	/** system property naming the known_hosts file that server host keys are checked against */
	public static final String KNOWN_HOSTS_PROPERTY = "sftp.known.hosts";
	/**
	 * Set by connect() and used by every transfer method, so connect() must run first.
	 */
	ChannelSftp sftp = null;
	Session sshSession = null;
	private LoginInfo loginInfo;

	public SftpOperations() {

	}

	public SftpOperations(LoginInfo loginInfo) {
		this.loginInfo = loginInfo;
	}

	public void connect() {
		this.connect(15_000);
	}

	public void connect(int timeout) {
		try {
			JSch jsch = new JSch();
			// Host keys are checked against the file named by the sftp.known.hosts system
			// property, and StrictHostKeyChecking is set to yes below, so a host absent from that
			// file is refused.
			jsch.setKnownHosts(System.getProperty(KNOWN_HOSTS_PROPERTY, "~/.ssh/known_hosts"));
			if (loginInfo.getKeyFilePath() != null) {
				if (loginInfo.getKeyPassword() != null) {
					jsch.addIdentity(loginInfo.getKeyFilePath(), loginInfo.getKeyPassword());
				}
				jsch.addIdentity(loginInfo.getKeyFilePath());
			}
			// Whitespace anywhere in the configured host is stripped, so a value with stray spaces
			// or a trailing newline still resolves.
			String host = CharMatcher.whitespace().removeFrom(loginInfo.getHost());
			sshSession = jsch.getSession(loginInfo.getUsername(), host, loginInfo.getPort());
			if (loginInfo.getPassword() != null) {
				sshSession.setPassword(loginInfo.getPassword());
			}
			Properties configTemp = new Properties();
			configTemp.put("StrictHostKeyChecking", "yes");
			sshSession.setConfig(configTemp);
			sshSession.setTimeout(timeout);
			sshSession.connect(timeout);
			Channel channel = sshSession.openChannel("sftp");
			sftp = (ChannelSftp) channel;
			channel.connect(timeout);
			if (channel.isConnected()) {
				log.info("connect to server success");
			} else {
				disconnect();
				throw new RuntimeException("connect to server failed");
			}
		} catch (Exception e) {
			// Any failure, including the not-connected case above, closes whatever was opened and
			// is rethrown as a RuntimeException carrying the original message.
			disconnect();
			log.error("connect to server failed : {}", e.getMessage(), e);
			throw new RuntimeException("connect to server failed : " + e.getMessage());
		}
	}


	/**
	 * Closes the channel before its session and skips each one that is null, so it may run before
	 * connect() or after a failed one.
	 */
	public void disconnect() {
		if (sftp != null) {
			sftp.disconnect();
		}
		if (sshSession != null) {
			sshSession.disconnect();
		}
	}

	@SneakyThrows
	public List<String> downloadFile(String remoteFilePath) {
		return downloadFile(remoteFilePath, PostAction.nothing);
	}

	public List<String> downloadFile(String remoteFilePath, PostAction postAction) throws Exception {
		return downloadFile(remoteFilePath, postAction, null);
	}

	public List<String> downloadFile(String remoteFilePath, PostAction postAction, String newFileName) throws Exception {
		List<String> fileList = new ArrayList<>();
		List<String> fileAbsolutePathList = new ArrayList<>();
		File localFile = new File(LOCAL_FILE_DIR);
		if (!localFile.exists()) {
			localFile.mkdirs();
		}
		String localFilePath = localFile.getCanonicalPath();
		int index = -1;

		// 复制远端文件夹到本地
		if (isDirExist(remoteFilePath)) {
			lsFolderCopy(fileAbsolutePathList, remoteFilePath, localFilePath);

			return fileAbsolutePathList;
		}
		index = remoteFilePath.lastIndexOf("/") + 1;
		String remoteFileDir = index > 0 ? remoteFilePath.substring(0, index) : "./";
		String fileExpression = remoteFilePath.substring(index);
		// This changes the channel's working directory, so the later relative get and listFiles
		// calls resolve against remoteFileDir.
		sftp.cd(remoteFileDir);
		Vector<ChannelSftp.LsEntry> lsEntries = sftp.ls(fileExpression);

		// Each matched size goes to FileHelper.checkFileSize before any fetch, so if it throws,
		// nothing in the batch is downloaded.
		for (ChannelSftp.LsEntry lsEntry: lsEntries) {
			FileHelper.checkFileSize(lsEntry.getAttrs().getSize());
			String filename = lsEntry.getFilename();
			fileList.add(filename);
			fileAbsolutePathList.add(localFilePath + "/" + filename);
		}
		for (String file: fileList) {
			// The remote entry is listed before and after the transfer, and if its size changed
			// meanwhile, the file is fetched again.
			List<FileInfo> oldFileInfo = listFiles(file);
			sftp.get(file, localFilePath + "/" + file);
			List<FileInfo> nowAddFileInfo = listFiles(file);
			// 文件大小不一致，则重新复制
			if (oldFileInfo.get(0).getSize() != nowAddFileInfo.get(0).getSize()) {
				sftp.get(file, localFilePath + "/" + file);
			}
			doPostProcessingAction(remoteFileDir + file, postAction, newFileName);
		}
		return fileAbsolutePathList;
	}

	/**
	 * Rename is skipped when newFileName is null, and failures are only logged, so the download
	 * still returns its paths.
	 */
	private void doPostProcessingAction(String file, PostAction postAction, String newFileName){
		try {
			if (PostAction.delete == postAction) {
				deleteFile(file);
			} else if (PostAction.rename == postAction && newFileName != null) {
				renameFile(file, newFileName);
			}
		} catch (Exception e) {
			log.error("do action error", e);
		}
	}

	/**
	 * An empty or null source list returns an empty list. For one file, a path ending in '/' is a
	 * directory, so "/data/in/" plus "/tmp/a.txt" returns "/data/in/a.txt"; any other path names
	 * the target file. Several files need a path ending in '/'.
	 */
	public List<String> uploadFile(String remoteFilePath, List<String> sourceFileList) throws Exception {
		List<String> returnPathList = new ArrayList<>();
		if (ObjectUtils.isEmpty(sourceFileList)) {
			return returnPathList;
		}
		int index = remoteFilePath.lastIndexOf("/");
		String remoteFileDir = index < 0 ? "." : remoteFilePath.substring(0, index);
		if (sourceFileList.size() == 1) {
			String uploadFilePath = sourceFileList.get(0);
			File file = new File(uploadFilePath);
			if (!file.exists() || file.isDirectory()) {
				throw new IllegalArgumentException("wrong file path");
			}
			if (index == remoteFilePath.length() - 1) {
				if ("/".equals(remoteFilePath)) {
					sftp.put(uploadFilePath, remoteFilePath);
					returnPathList.add(remoteFilePath + file.getName());
					return returnPathList;
				}
				if (!isDirExist(remoteFilePath)) {
					mkdirsRemoteDir(remoteFilePath);
				}
				sftp.put(uploadFilePath, remoteFilePath);
				returnPathList.add(remoteFilePath + file.getName());
				return returnPathList;
			}
			// In "/a.txt" the only '/' is at index 0, so the file goes to the root and no
			// directory is created.
			if (index == 0) {
				sftp.put(uploadFilePath, remoteFilePath);
				returnPathList.add(remoteFilePath);
				return  returnPathList;
			}
			// For a relative name like "a.txt", remoteFileDir is ".", and mkdirsRemoteDir ignores
			// paths that do not start with '/'.
			if (!isDirExist(remoteFileDir)) {
				mkdirsRemoteDir(remoteFileDir);
			}
			sftp.put(uploadFilePath, remoteFilePath);
			returnPathList.add(remoteFilePath);
			return  returnPathList;
		}

		for (String filePath: sourceFileList) {
			File file = new File(filePath);
			if (!file.exists() || file.isDirectory()) {
				throw new IllegalArgumentException("wrong file path");
			}
			// Every source is checked before any upload starts, so a bad path aborts the batch
			// before any file is sent.
			if (index != remoteFilePath.length() - 1) {
				throw new IllegalArgumentException("remote path is not a dir");
			}
			if (remoteFilePath.length() != 1) {
				mkdirsRemoteDir(remoteFilePath);
			}
		}
		// 批量上传文件
		for (String file: sourceFileList) {
			String remoteFile = "";
			if (remoteFilePath.length() == 1) {
				remoteFile = remoteFilePath + file.substring(file.lastIndexOf("/") + 1);
			} else {
				remoteFile = remoteFilePath + "/" + file.substring(file.lastIndexOf("/") + 1);
			}
			sftp.put(file, remoteFile);
			returnPathList.add(remoteFile);
		}
		return returnPathList;
	}

	@SneakyThrows
	public void renameFile(String oldRemoteFilePath, String newRemoteFilePath) {
		int index = oldRemoteFilePath.lastIndexOf("/");
		String oldRemoteFileDir = index < 0 ? "." : oldRemoteFilePath.substring(0, index);
		log.info("before rename oldRemoteFileDir is {}", oldRemoteFileDir);
		String filePath = isAbsolutePath(newRemoteFilePath) ? newRemoteFilePath : transFormAbsolutePath(oldRemoteFileDir, newRemoteFilePath);
		log.info("before rename oldFilePath is {}, before rename newFilePath is {}", oldRemoteFilePath, filePath);
		sftp.rename(oldRemoteFilePath, filePath);
	}

	@SneakyThrows
	public List<FileInfo> listFiles(String filePath) {
		List<FileInfo> fileInfoList = new ArrayList<>();
		Vector<ChannelSftp.LsEntry> vector = sftp.ls(filePath);
		for (ChannelSftp.LsEntry lsEntry: vector) {
			filledInfo(fileInfoList, lsEntry);
		}
		return fileInfoList;
	}

	@SneakyThrows
	public void deleteFile(String remoteFilePath) {
		sftp.rm(remoteFilePath);
	}

	/**
	 * Stats each cumulative prefix of an absolute path and creates it when stat fails; a relative
	 * path is left untouched.
	 */
	private void mkdirsRemoteDir(String remoteDir) throws SftpException {
		if (remoteDir.startsWith("/")) {
			String[] pathArray = remoteDir.split("/");
			StringBuilder filePath = new StringBuilder();
			for (String path: pathArray) {
				filePath.append("/").append(path);
				SftpATTRS sftpATTRS = null;
				try {
					sftpATTRS = sftp.stat(filePath.toString());
				} catch (SftpException e) {
					log.info(e.getMessage());
				}
				if (sftpATTRS == null) {
					sftp.mkdir(filePath.toString());
				}
			}
		}
	}

	private void filledInfo(List<FileInfo> fileInfoList, ChannelSftp.LsEntry lsEntry) {
		String fileName = lsEntry.getFilename();
		if (StringUtils.isBlank(fileName) || ".".equals(fileName) || "..".equals(fileName)) {
			return;
		}
		FileInfo fileInfo = FileInfo.builder()
				.fileName(fileName)
				.isDir(lsEntry.getAttrs().isDir())
				.updatedTime(lsEntry.getAttrs().getMTime())
				.size(lsEntry.getAttrs().getSize())
				.build();
		fileInfoList.add(fileInfo);
	}

	/**
	 * Uses lstat, so a symbolic link reports its own type, not its target's; any lstat failure,
	 * whatever its message, yields false.
	 */
	private boolean isDirExist(String directory) {
		boolean isDirExistFlag = false;
		try {
			SftpATTRS sftpAttrs = sftp.lstat(directory);
			isDirExistFlag = true;
			return sftpAttrs.isDir();
		} catch (Exception e) {
			if ("no such file".equalsIgnoreCase(e.getMessage())) {
				isDirExistFlag = false;
			}
		}
		return isDirExistFlag;
	}

	/**
	 * Depth-first copy: each file is size-checked and downloaded to the matching local path, and
	 * each directory except "." and ".." is created locally and then recursed into.
	 */
	private void lsFolderCopy(List<String> fileAbsolutePathList, String src, String dst) throws SftpException {
		File localFile = null;
		Vector<ChannelSftp.LsEntry> list = sftp.ls(src);
		for (ChannelSftp.LsEntry lsEntry : list) {
			String sourcePath = src + "/" + lsEntry.getFilename();
			String destPath = dst + "/" + lsEntry.getFilename();
			if (!lsEntry.getAttrs().isDir()) {// 如果遍历到文件就下载并直接跳过   如果遍历到目录
				FileHelper.checkFileSize(lsEntry.getAttrs().getSize());
				localFile = new File(destPath);
				sftp.get(sourcePath, destPath);
				fileAbsolutePathList.add(destPath);
			}else if (!".".equals(lsEntry.getFilename()) && !"..".equals(lsEntry.getFilename()) ){
				localFile = new File(destPath);
				localFile.mkdirs();
				lsFolderCopy(fileAbsolutePathList, sourcePath, destPath);// 再次递归
			}
		}
	}

	private String transFormAbsolutePath(String oldRemoteFileDir, String newRemoteFilePath) {
		return oldRemoteFileDir + "/" + newRemoteFilePath;
	}

	private boolean isAbsolutePath(String newRemoteFilePath) {
		return newRemoteFilePath.startsWith("/");
	}

}
