/*
 * Writes dependencies straight into ChatFragment fields, with one static setter per field. Each
 * setter overwrites its field unconditionally and stores null as given. The assigned field, not
 * the method name, shows where a value lands; for example, injectRouter fills sendingService with
 * a ChatMessageView.
 */
package app.chat;

import androidx.lifecycle.ViewModelProvider;

import app.chat4.ChatMessageView;

import app.attachments2.DocumentDownloader;

import app.filepicker.FilePicker;

import app.common.DateLabelFormatter;

import dagger.MembersInjector;

public abstract class ChatInjector implements MembersInjector<ChatFragment> {
   public static void injectCallbacks(ChatFragment fragment, FilePicker filePicker) {
      fragment.filePickerDelegate = filePicker;
   }

   public static void injectFactory(ChatFragment fragment, ViewModelProvider.Factory factory) {
      fragment.viewModelFactory = factory;
   }

   public static void injectPresenter(ChatFragment fragment, DocumentDownloader documentDownloader) {
      fragment.fileDownloadDelegate = documentDownloader;
   }

   public static void injectRouter(ChatFragment fragment, ChatMessageView chatMessageView) {
      fragment.sendingService = chatMessageView;
   }

   public static void injectStore(ChatFragment fragment, DateLabelFormatter dateLabelFormatter) {
      fragment.chatHelper = dateLabelFormatter;
   }
}
